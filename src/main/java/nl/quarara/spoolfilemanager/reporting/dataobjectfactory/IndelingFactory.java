/*
 * Builds an Indeling with one fixed pair, tekst1 "InvoiceNumber" and value1 "FactuurNummer". No
 * input is read.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import nl.quarara.spoolfilemanager.reporting.dataobject.Indeling;

public class IndelingFactory extends ObjectFactory {

	private Indeling indeling;
	
	public IndelingFactory() {
		
	}
	
	public Indeling getIndeling() {
		indeling = new Indeling();
		indeling.setTekst1("InvoiceNumber");
		indeling.setValue1("FactuurNummer");
		return indeling;
	}
	
}
