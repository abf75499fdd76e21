/*
 * Copies address lines, number, outstanding balance, mail address, postcode, payment dates,
 * language code, type and highest reminder number from a FIS2000XMLRelatie into a new DCGegevens.
 * Each call builds a fresh object and also keeps it in the dcGegevens field, replacing the
 * previous one.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import nl.quarara.spoolfilemanager.reporting.dataobject.DCGegevens;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLRelatie;

public class DCgegevensFactory extends ObjectFactory {

	private DCGegevens dcGegevens;

	public DCgegevensFactory() {

	}

	/**
	 * Values go straight from the document getters to the setters, with no checks or conversion.
	 */
	public DCGegevens getDCgegevens(FIS2000XMLRelatie document) {
		dcGegevens = new DCGegevens();
		dcGegevens.setDcAdres1(document.getDCAdresregel1());
		dcGegevens.setDcAdres2(document.getDCAdresregel2());
		dcGegevens.setDcAdres3(document.getDCAdresregel3());
		dcGegevens.setDcAdres4(document.getDCAdresregel4());
		dcGegevens.setDcAdres5(document.getDCAdresregel5());
		dcGegevens.setDcNummer(document.getDCNummer());
		dcGegevens.setDcOpenstaandSaldo(document.getDCOpenstaandSaldo());
		dcGegevens.setMailTo(document.getDCMailto());
		dcGegevens.setDcPostcode(document.getDCPostcode());
		dcGegevens.setDcLaatsteBetaaldatum(document.getLaatsteBetaaldatum());
		dcGegevens.setDcBetalingVerwerkt(document.getDCBetalingenVerwerktTm());
		dcGegevens.setDcTaalcode(document.getDCTaalcode());
		dcGegevens.setDcType(document.getDCType());
		dcGegevens.setDcHoogsteRappelNummer(document.getDCHoogsteRappelnummer());
		return dcGegevens;
	}

}
