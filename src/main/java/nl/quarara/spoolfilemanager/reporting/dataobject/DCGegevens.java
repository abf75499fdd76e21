/*
 * Holds address and account values as plain strings behind accessor pairs; nothing is parsed,
 * validated or defaulted, so each field stays null until set, and amounts or dates keep whatever
 * text the caller supplies.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class DCGegevens {
	
	/**
	 * Five numbered address lines, each independent of the others; an empty line is whatever the
	 * caller sets, null included.
	 */
	private String dcAdres1;
	private String dcAdres2;
	private String dcAdres3;
	private String dcAdres4;
	private String dcAdres5;
	private String dcLand;
	private String dcNummer;
	private String dcPostcode;
	/**
	 * Kept as text, so any formatting of the amount is the caller's and no arithmetic happens
	 * here.
	 */
	private String dcOpenstaandSaldo;
	/**
	 * Unlike the other fields, this one is reached through getMailTo and setMailTo, so bean-style
	 * lookups see the property mailTo, not dcmailTo.
	 */
	private String dcmailTo;
	/**
	 * Date held as text with no format check.
	 */
	private String dcLaatsteBetaaldatum;
	private String dcBetalingVerwerkt;
	private String dcHoogsteRappelNummer;
	private String dcTaalcode;
	private String dcType;
	public String getDcAdres1() {
		return dcAdres1;
	}
	public void setDcAdres1(String dcAdres1) {
		this.dcAdres1 = dcAdres1;
	}
	public String getDcAdres2() {
		return dcAdres2;
	}
	public void setDcAdres2(String dcAdres2) {
		this.dcAdres2 = dcAdres2;
	}
	public String getDcAdres3() {
		return dcAdres3;
	}
	public void setDcAdres3(String dcAdres3) {
		this.dcAdres3 = dcAdres3;
	}
	public String getDcAdres4() {
		return dcAdres4;
	}
	public void setDcAdres4(String dcAdres4) {
		this.dcAdres4 = dcAdres4;
	}
	public String getDcAdres5() {
		return dcAdres5;
	}
	public void setDcAdres5(String dcAdres5) {
		this.dcAdres5 = dcAdres5;
	}
	public String getDcLand() {
		return dcLand;
	}
	public void setDcLand(String dcLand) {
		this.dcLand = dcLand;
	}
	public String getDcNummer() {
		return dcNummer;
	}
	public void setDcNummer(String dcNummer) {
		this.dcNummer = dcNummer;
	}
	public String getDcOpenstaandSaldo() {
		return dcOpenstaandSaldo;
	}
	public void setDcOpenstaandSaldo(String dcOpenstaandSaldo) {
		this.dcOpenstaandSaldo = dcOpenstaandSaldo;
	}
	/**
	 * Renaming this pair changes the bean property name from mailTo, which would break lookups
	 * that use that name.
	 */
	public String getMailTo() {
		return dcmailTo;
	}
	public void setMailTo(String dcmailTo) {
		this.dcmailTo = dcmailTo;
	}
	public String getDcPostcode() {
		return dcPostcode;
	}
	public void setDcPostcode(String dcPostcode) {
		this.dcPostcode = dcPostcode;
	}
	public String getDcLaatsteBetaaldatum() {
		return dcLaatsteBetaaldatum;
	}
	public void setDcLaatsteBetaaldatum(String dcLaatsteBetaaldatum) {
		this.dcLaatsteBetaaldatum = dcLaatsteBetaaldatum;
	}
	public String getDcBetalingVerwerkt() {
		return dcBetalingVerwerkt;
	}
	public void setDcBetalingVerwerkt(String dcBetalingVerwerkt) {
		this.dcBetalingVerwerkt = dcBetalingVerwerkt;
	}
	public String getDcHoogsteRappelNummer() {
		return dcHoogsteRappelNummer;
	}
	public void setDcHoogsteRappelNummer(String dcHoogsteRappelNummer) {
		this.dcHoogsteRappelNummer = dcHoogsteRappelNummer;
	}
	public String getDcTaalcode() {
		return dcTaalcode;
	}
	public void setDcTaalcode(String dcTaalcode) {
		this.dcTaalcode = dcTaalcode;
	}
	public String getDcType() {
		return dcType;
	}
	public void setDcType(String dcType) {
		this.dcType = dcType;
	}
}
