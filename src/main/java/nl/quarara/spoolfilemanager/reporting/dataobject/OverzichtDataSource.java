/*
 * Resolves template names against an Overzicht by Java bean introspection: getValue answers banken
 * itself, and otherwise searches the parts in a fixed order and calls the first matching getter.
 */
package nl.quarara.spoolfilemanager.reporting.dataobject;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.reporting.DataSource;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLBank;
import nl.quarara.spoolfilemanager.reporting.jaxb.IncassoSpecificatieFIS2000;

/**
 * The Overzicht as the template sees it: one flat name space of the properties of its header (header...),
 * dc data (dc..., mailTo), layout (opmaak...), lines (factuurregels, banken, totaal, kosten) and texts
 * (aanhefRegels, sluitRegels). The bank rows of every document type are given as Bank rows.
 */
public class OverzichtDataSource implements DataSource {

	private Overzicht overzicht;

	public OverzichtDataSource(Overzicht overzicht) {
		this.overzicht = overzicht;
	}

	public Object getValue(String name) throws Exception {
		// banken is answered before the bean search, so the raw bank list of the lines object is
		// never returned; the template always gets Bank rows.
		if (name.equals("banken")) {
			return getBanken();
		}
		// Order decides name clashes: a property of the header hides one of the same name in dc
		// data, layout, lines or texts.
		Object[] beans = { overzicht.getHeader(), overzicht.getDCGegevens(), overzicht.getOpmaak(), overzicht.getRegels(), overzicht.getTeksten() };
		for (int i = 0; i < beans.length; i++) {
			if (beans[i] == null) {
				continue;
			}
			// Object.class as stop class leaves out getClass, so the name class never matches.
			PropertyDescriptor[] descriptors = Introspector.getBeanInfo(beans[i].getClass(), Object.class).getPropertyDescriptors();
			for (int j = 0; j < descriptors.length; j++) {
				if (descriptors[j].getName().equals(name) && descriptors[j].getReadMethod() != null) {
					return descriptors[j].getReadMethod().invoke(beans[i]);
				}
			}
		}
		// Unknown names and names that only exist on null parts give null, not an error.
		return null;
	}

	private List<Bank> getBanken() {
		List<Bank> banken = new ArrayList<Bank>();
		// Missing lines or a missing bank list yield an empty list.
		if (overzicht.getRegels() == null || overzicht.getRegels().getBanken() == null) {
			return banken;
		}
		Iterator<?> i = overzicht.getRegels().getBanken().iterator();
		while (i.hasNext()) {
			Object element = i.next();
			Bank bank = new Bank();
			if (element instanceof FIS2000XMLBank) {
				FIS2000XMLBank fisBank = (FIS2000XMLBank) element;
				bank.setBankNummer(fisBank.getBankNummer());
				bank.setBankValuta(fisBank.getBankValuta());
				bank.setBankBedrag(fisBank.getBankBedrag());
			} else {
				// Any element that is not an FIS2000XMLBank is cast to DCBank; an element of
				// another type throws ClassCastException here.
				IncassoSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank dcBank = (IncassoSpecificatieFIS2000.Bericht.Data.Document.Banken.DCBank) element;
				bank.setBankNummer(dcBank.getBanknummer());
				bank.setBankValuta(dcBank.getValuta());
				bank.setBankBedrag(dcBank.getBedrag());
			}
			banken.add(bank);
		}
		return banken;
	}
}
