/*
 * Turns lists of plain strings into lists of TekstRegel beans for the opening and closing lines of
 * a text. Both setters go through createList, which also stores its result in tekstRegels, so that
 * field always holds the list built last.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Teksten {

	private List<TekstRegel> sluitRegels;
	private List<TekstRegel> tekstRegels;
	private List<TekstRegel> aanhefRegels;

	public List<TekstRegel> getSluitRegels() {
		return sluitRegels;
	}

	public void setSluitRegels(List<String> regels) {
		this.sluitRegels = createList(regels);
	}

	public List<TekstRegel> getAanhefRegels() {
		return aanhefRegels;
	}

	public void setAanhefRegels(List<String> regels) {
		this.aanhefRegels = createList(regels);
	}

	private List<TekstRegel> createList(List<String> regels) {
		// A null list throws NullPointerException here, and an empty list gives an empty result.
		// The order of the strings is kept.
		Iterator<?> i = regels.iterator();
		tekstRegels = new ArrayList<TekstRegel>();
		while(i.hasNext()) {
			TekstRegel regel = new TekstRegel();
			regel.setTekstRegel((String)i.next());
			tekstRegels.add(regel);
		}
		return tekstRegels;
	}

}
