/*
 * Holds three bank values as plain strings set and read through accessors; nothing is parsed,
 * validated or defaulted, so unset fields stay null.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class Bank {

	private String bankNummer;
	private String bankValuta;
	private String bankBedrag;
	public String getBankNummer() {
		return bankNummer;
	}
	public void setBankNummer(String bankNummer) {
		this.bankNummer = bankNummer;
	}
	public String getBankValuta() {
		return bankValuta;
	}
	public void setBankValuta(String bankValuta) {
		this.bankValuta = bankValuta;
	}
	public String getBankBedrag() {
		return bankBedrag;
	}
	public void setBankBedrag(String bankBedrag) {
		this.bankBedrag = bankBedrag;
	}
}
