/*
 * Turns the detail lines of parsed FIS2000 documents into one OverzichtRegels object. Each public
 * getRegels overload takes the document's FactuurRegel list and passes its iterator to a private
 * fillArray. fillArray converts each line through the RegelFactory from
 * ObjectFactory.getRegelFactory(). The overload then copies the total amount, costs or bank lines,
 * depending on which of these that document type has. Only the overloads that take a Layout pass
 * conversion failures on to the caller.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import java.util.ArrayList;
import java.util.Iterator;

import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtRegel;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtRegels;
import nl.quarara.spoolfilemanager.reporting.jaxb.AanmaningFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.BetaalSpecificatieFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLFactuurRegel;
import nl.quarara.spoolfilemanager.reporting.jaxb.IncassoSpecificatieFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.RekeningOverzichtFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.VerrekenSpecificatieFIS2000;

public class RegelsFactory extends ObjectFactory{
	
	public OverzichtRegels getRegels(RekeningOverzichtFIS2000.Bericht.Data.Document factuurRegels,Layout layout) {
		OverzichtRegels regels = fillArray(factuurRegels.getDetailRegels().getFactuurRegel().iterator(),layout);
		// The document's DetailRegels and TotaalRegel must both be non-null here, because both are
		// dereferenced without a check.
		regels.setTotaal(factuurRegels.getTotaalRegel().getTotaalBedrag());
		return regels;
	}
	/**
	 * Takes only the detail block, so no total is set, and each line is built with the fixed key
	 * "FactuurNummer" instead of a Layout.
	 */
	public OverzichtRegels getRegels(RekeningOverzichtFIS2000.Bericht.Data.Document.DetailRegels factuurRegels) {
		return fillArray(factuurRegels.getFactuurRegel().iterator());
	}
	
	public OverzichtRegels getRegels(AanmaningFIS2000.Bericht.Data.Document factuurRegels, Layout layout) {
		OverzichtRegels regels = fillArray(factuurRegels.getDetailRegels().getFactuurRegel().iterator(),layout);
		regels.setTotaal(factuurRegels.getTotaalRegel().getTotaalBedrag());
		// When the KostenRegel is absent, the costs on the result stay unset rather than being
		// given a default.
		if (factuurRegels.getKostenRegel()!=null){
			regels.setKosten(factuurRegels.getKostenRegel().getKosten());
		}
		return regels;
	}
	
	public OverzichtRegels getRegels(BetaalSpecificatieFIS2000.Bericht.Data.Document factuurRegels, Layout layout) {
		OverzichtRegels regels = fillArray(factuurRegels.getDetailRegels().getFactuurRegel().iterator(),layout);
		regels.setTotaal(factuurRegels.getTotaalRegel().getTotaalBedrag());
		// getDCBank never returns null, because it creates an empty list when none was parsed, so
		// only the Banken element itself needs checking.
		if (factuurRegels.getBanken()!=null){
			regels.setBanken(factuurRegels.getBanken().getDCBank());
		}
		return regels;
	}
	
	/**
	 * Unlike the other overloads, this one sets no total.
	 */
	public OverzichtRegels getRegels(VerrekenSpecificatieFIS2000.Bericht.Data.Document factuurRegels, Layout layout) {
		OverzichtRegels regels = fillArray(factuurRegels.getDetailRegels().getFactuurRegel().iterator(),layout);
		return regels;
	}
	public OverzichtRegels getRegels(IncassoSpecificatieFIS2000.Bericht.Data.Document factuurRegels, Layout layout) {
		OverzichtRegels regels = fillArray(factuurRegels.getDetailRegels().getFactuurRegel().iterator(), layout);
		regels.setTotaal(factuurRegels.getTotaalRegel().getTotaalBedrag());
		if (factuurRegels.getBanken()!=null){
			regels.setBanken(factuurRegels.getBanken().getDCBank());
		}
		return regels;
	}	
	
	private OverzichtRegels fillArray(Iterator iterator) {
		OverzichtRegels regels=new OverzichtRegels();
		RegelFactory f = ObjectFactory.getRegelFactory();
		try {
			ArrayList<OverzichtRegel> list = new ArrayList<OverzichtRegel>();
			while (iterator.hasNext()) {
				FIS2000XMLFactuurRegel regel = (FIS2000XMLFactuurRegel) iterator.next();
				list.add(f.getRegel(regel,"FactuurNummer"));
			}
			regels.setFactuurregels(list);
		} catch (Exception e) { }
		return regels;		
	}
	
	private OverzichtRegels fillArray(Iterator iterator,Layout layout) {
		OverzichtRegels regels=new OverzichtRegels();
		RegelFactory f = ObjectFactory.getRegelFactory();
		try {
			ArrayList<OverzichtRegel> list = new ArrayList<OverzichtRegel>();
			while (iterator.hasNext()) {
				FIS2000XMLFactuurRegel regel = (FIS2000XMLFactuurRegel) iterator.next();
				list.add(f.getRegel(regel,layout));
			}
			regels.setFactuurregels(list);
		} catch (Exception e) {
			// Wrapping the checked exception lets the public overloads keep their signatures, and
			// no partially filled result is returned.
			throw new RuntimeException(e); }
		return regels;		
	}
		
}
