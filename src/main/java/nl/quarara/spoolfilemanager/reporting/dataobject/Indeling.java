/*
 * Holds one text and one value as strings through plain accessors, with no checks and null until
 * set.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class Indeling {
	
	private String tekst1;
	private String value1;
	public String getTekst1() {
		return tekst1;
	}
	public void setTekst1(String tekst1) {
		this.tekst1 = tekst1;
	}
	public String getValue1() {
		return value1;
	}
	public void setValue1(String value1) {
		this.value1 = value1;
	}

	
}
