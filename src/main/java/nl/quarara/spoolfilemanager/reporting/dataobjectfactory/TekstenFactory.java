/*
 * Builds a Teksten object holding the opening and closing text lines of a document, using an empty
 * list for whichever text is absent.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import java.util.ArrayList;

import nl.quarara.spoolfilemanager.reporting.dataobject.Teksten;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLTekst;

public class TekstenFactory extends ObjectFactory {
	
	/**
	 * Each getTeksten call replaces this field, so it always holds the most recent result.
	 */
	private Teksten teksten;
	
	public Teksten getTeksten(FIS2000XMLTekst aanhef,FIS2000XMLTekst sluit) {
		teksten = new Teksten();
		// Setting an empty list when the text is null means callers always receive non-null line
		// lists.
		if (aanhef!=null){
			teksten.setAanhefRegels(aanhef.getAanhefRegel());
		}else{
			teksten.setAanhefRegels(new ArrayList<String>());
		}
		if (sluit!=null){
			teksten.setSluitRegels(sluit.getSluitregel());
		}else{
			teksten.setSluitRegels(new ArrayList<String>());
		}

		return teksten;
	}

}
