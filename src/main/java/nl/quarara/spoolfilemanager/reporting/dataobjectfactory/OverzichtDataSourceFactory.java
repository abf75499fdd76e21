/*
 * Assembles the report data source for an overview from ready-made debtor data, header, texts,
 * lines and styling. The parts are first stored in fields so changeDataSources can adjust the
 * header, then wrapped in an Overzicht and an OverzichtDataSource. The header passed in is changed
 * in place.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import nl.quarara.esp.reporting.DataSource;
import nl.quarara.spoolfilemanager.reporting.dataobject.DCGegevens;
import nl.quarara.spoolfilemanager.reporting.dataobject.Header;
import nl.quarara.spoolfilemanager.reporting.dataobject.Opmaak;
import nl.quarara.spoolfilemanager.reporting.dataobject.Overzicht;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtDataSource;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtRegels;
import nl.quarara.spoolfilemanager.reporting.dataobject.Teksten;

public class OverzichtDataSourceFactory extends ObjectFactory {

	private DataSource dataSource;
	private Overzicht overzicht;
	private DCGegevens dcGegevens;
	private Header header;
	private Teksten teksten;
	private Opmaak opmaak;

	private final String LEEG = "";

	/**
	 * The fields must be assigned before changeDataSources runs, since it reads opmaak, dcGegevens
	 * and header from them.
	 */
	public DataSource getDataSource(DCGegevens dcGegevens, Header header, Teksten teksten, OverzichtRegels regels, Opmaak opmaak) throws Exception {
		this.dcGegevens = dcGegevens;
		this.header = header;
		this.teksten = teksten;
		this.opmaak = opmaak;
		overzicht = new Overzicht();
		changeDataSources();
		overzicht.setDCGegevens(dcGegevens);
		overzicht.setHeader(header);
		overzicht.setTeksten(teksten);
		overzicht.setRegels(regels);
		overzicht.setOpmaak(opmaak);
		dataSource = new OverzichtDataSource(overzicht);
		return dataSource;
	}

	/**
	 * Only applies to the AANMAN and REKOVZ forms. When a payment date is blank, its label in the
	 * header is cleared too, so no caption appears without a value.
	 */
	public void changeDataSources() throws Exception {
		if (opmaak.getOpmaakFormulier().equals("AANMAN") || opmaak.getOpmaakFormulier().equals("REKOVZ")) {
			// trim makes a date of only spaces count as empty. A null date throws
			// NullPointerException.
			if (dcGegevens.getDcLaatsteBetaaldatum().trim().equals(LEEG)) {
				header.setHeaderTxtLaatsteBetaaldatum(LEEG);
			}
			if (dcGegevens.getDcBetalingVerwerkt().trim().equals(LEEG)) {
				header.setHeaderTxtBetalingenVerwerktTm(LEEG);
			}
		}
	}

}
