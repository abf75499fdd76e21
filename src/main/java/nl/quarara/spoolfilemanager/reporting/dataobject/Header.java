/*
 * Holds header values for a document as plain strings behind accessor pairs; every field starts
 * null and is stored and returned unchanged. Two names appear twice, once with Txt and once
 * without (BeoordelingsDatum and Specificatie), and each member of such a pair is set on its own.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

public class Header {
	/**
	 * Date kept as text; no parsing or format check is done.
	 */
	private String headerBeoordelingsDatum;
	private String headerTxtBeoordelingsDatum;
	private String headerTxtTelefoon;
	private String headerTxtBetalenVia;
	private String headerTxtClientnummer;
	private String headerTxtLaatsteBetaaldatum;
	private String headerTxtBetalingenVerwerktTm;
	/**
	 * Accessor names follow the field names, so bean-style property names match these fields
	 * exactly; renaming either side changes the property name.
	 */
	private String headerCompanyid;
	private String headerFormulierNaam;
	private String headerTxtSpecificatie;
	private String headerSpecificatie;
	private String headerTxtKosten;
	/**
	 * Mail values are kept as given; no address or subject check happens here.
	 */
	private String headerMailfrom;
	private String headerMailsubject;
	private String headerTxtDCBank;
	/**
	 * Adding a field to this set needs its own accessor pair before bean-style access can see it.
	 */
	private String headerDocType;	
	public String getHeaderBeoordelingsDatum() {
		return headerBeoordelingsDatum;
	}
	public void setHeaderBeoordelingsDatum(String headerBeoordelingsDatum) {
		this.headerBeoordelingsDatum = headerBeoordelingsDatum;
	}
	public String getHeaderTxtBeoordelingsDatum() {
		return headerTxtBeoordelingsDatum;
	}
	public void setHeaderTxtBeoordelingsDatum(String headerTxtBeoordelingsDatum) {
		this.headerTxtBeoordelingsDatum = headerTxtBeoordelingsDatum;
	}
	public String getHeaderTxtTelefoon() {
		return headerTxtTelefoon;
	}
	public void setHeaderTxtTelefoon(String headerTxtTelefoon) {
		this.headerTxtTelefoon = headerTxtTelefoon;
	}
	public String getHeaderTxtBetalenVia() {
		return headerTxtBetalenVia;
	}
	public void setHeaderTxtBetalenVia(String headerTxtBetalenVia) {
		this.headerTxtBetalenVia = headerTxtBetalenVia;
	}
	public String getHeaderTxtClientnummer() {
		return headerTxtClientnummer;
	}
	public void setHeaderTxtClientnummer(String headerTxtClientnummer) {
		this.headerTxtClientnummer = headerTxtClientnummer;
	}
	public String getHeaderTxtLaatsteBetaaldatum() {
		return headerTxtLaatsteBetaaldatum;
	}
	public void setHeaderTxtLaatsteBetaaldatum(String headerTxtLaatsteBetaaldatum) {
		this.headerTxtLaatsteBetaaldatum = headerTxtLaatsteBetaaldatum;
	}
	public String getHeaderTxtBetalingenVerwerktTm() {
		return headerTxtBetalingenVerwerktTm;
	}
	/**
	 * Only the parameter list is split over two lines; the setter stores the value like the
	 * others.
	 */
	public void setHeaderTxtBetalingenVerwerktTm(
			String headerTxtBetalingenVerwerktTm) {
		this.headerTxtBetalingenVerwerktTm = headerTxtBetalingenVerwerktTm;
	}
	public String getHeaderCompanyid() {
		return headerCompanyid;
	}
	public void setHeaderCompanyid(String headerCompanyid) {
		this.headerCompanyid = headerCompanyid;
	}
	public String getHeaderFormulierNaam() {
		return headerFormulierNaam;
	}
	public void setHeaderFormulierNaam(String headerFormulierNaam) {
		this.headerFormulierNaam = headerFormulierNaam;
	}
	public String getHeaderTxtSpecificatie() {
		return headerTxtSpecificatie;
	}
	public void setHeaderTxtSpecificatie(String headerTxtSpecificatie) {
		this.headerTxtSpecificatie = headerTxtSpecificatie;
	}
	public String getHeaderSpecificatie() {
		return headerSpecificatie;
	}
	public void setHeaderSpecificatie(String headerSpecificatie) {
		this.headerSpecificatie = headerSpecificatie;
	}
	public String getHeaderTxtKosten() {
		return headerTxtKosten;
	}
	public void setHeaderTxtKosten(String headerTxtKosten) {
		this.headerTxtKosten = headerTxtKosten;
	}
	public String getHeaderMailfrom() {
		return headerMailfrom;
	}
	public void setHeaderMailfrom(String headerMailfrom) {
		this.headerMailfrom = headerMailfrom;
	}
	public String getHeaderMailsubject() {
		return headerMailsubject;
	}
	public void setHeaderMailsubject(String headerMailsubject) {
		this.headerMailsubject = headerMailsubject;
	}
	public String getHeaderTxtDCBank() {
		return headerTxtDCBank;
	}
	public void setHeaderTxtDCBank(String headerTxtDCBank) {
		this.headerTxtDCBank = headerTxtDCBank;
	}
	/**
	 * Returns the stored text as set, or null if it was never set.
	 */
	public String getHeaderDocType() {
		return headerDocType;
	}
	public void setHeaderDocType(String headerDocType) {
		this.headerDocType = headerDocType;
	}
}
