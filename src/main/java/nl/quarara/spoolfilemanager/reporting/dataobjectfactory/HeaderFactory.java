/*
 * Builds a Header from the header block of a FIS2000 XML message, copying mostly label texts and
 * mail settings. Each call makes a new Header and keeps it in the header field.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import nl.quarara.spoolfilemanager.reporting.dataobject.Header;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLHeader;

public class HeaderFactory extends ObjectFactory {

	private Header header;

	public HeaderFactory() {

	}

	public Header getHeader(FIS2000XMLHeader berichtHeader) {
		header = new Header();
		// toString is called directly, so a missing assessment date throws NullPointerException.
		header.setHeaderBeoordelingsDatum(berichtHeader.getBeoordelingsdatum().toString());
		header.setHeaderTxtBeoordelingsDatum(berichtHeader.getTxtBeoordelingsdatum());
		header.setHeaderTxtBetalenVia(berichtHeader.getTxtBetalenVia());
		header.setHeaderTxtBetalingenVerwerktTm(berichtHeader.getTxtDCBetalingenVerwerktTm());
		header.setHeaderTxtClientnummer(berichtHeader.getTxtDCNummer());
		header.setHeaderTxtLaatsteBetaaldatum(berichtHeader.getTxtDCLaatsteBetaalDatum());
		// Company id is the company and branch codes, each zero-padded to three digits. For
		// example, bedrijf "1" and vestiging "23" give "001" + "023" = "001023". Non-numeric input
		// throws NumberFormatException.
		header.setHeaderCompanyid(String.format("%03d", Integer.parseInt(berichtHeader.getBedrijf()))
				+ String.format("%03d", Integer.parseInt(berichtHeader.getVestiging())));
		header.setHeaderFormulierNaam(berichtHeader.getFormulierNaam());
		header.setHeaderTxtSpecificatie(berichtHeader.getTxtSpecificatie());
		header.setHeaderSpecificatie(berichtHeader.getSpecificatie());
		header.setHeaderTxtKosten(berichtHeader.getTxtKosten());
		header.setHeaderMailfrom(berichtHeader.getMailfrom());
		header.setHeaderMailsubject(berichtHeader.getMailsubject());
		header.setHeaderTxtDCBank(berichtHeader.getTxtDCBank());
		header.setHeaderDocType(berichtHeader.getDocType());
		return header;
	}

}
