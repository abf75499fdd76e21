/*
 * Holds the five parts of one document (dc data, header, texts, lines and layout) that
 * OverzichtDataSource searches for template values; any part left null is skipped there rather
 * than causing an error.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class Overzicht {

	private DCGegevens dcGegevens;
	private Header header;
	private Teksten teksten;
	private OverzichtRegels regels;
	private Opmaak opmaak;

	public DCGegevens getDCGegevens() {
		return dcGegevens;
	}
	public void setDCGegevens(DCGegevens dcGegevens) {
		this.dcGegevens = dcGegevens;
	}
	public Header getHeader() {
		return header;
	}
	public void setHeader(Header header) {
		this.header = header;
	}
	public Teksten getTeksten() {
		return teksten;
	}
	public void setTeksten(Teksten teksten) {
		this.teksten = teksten;
	}
	public OverzichtRegels getRegels() {
		return regels;
	}
	public void setRegels(OverzichtRegels regels) {
		this.regels = regels;
	}
	public Opmaak getOpmaak() {
		return opmaak;
	}
	public void setOpmaak(Opmaak opmaak) {
		this.opmaak = opmaak;
	}
}
