/*
 * Turns one invoice line from the FIS2000 XML message into an OverzichtRegel with up to nine
 * column values. The values come either from a fixed order of invoice fields or from property
 * names held in the layout's column keys, read by reflection through getValue.
 */
package nl.quarara.spoolfilemanager.reporting.dataobjectfactory;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtRegel;
import nl.quarara.spoolfilemanager.reporting.jaxb.FIS2000XMLFactuurRegel;

public class RegelFactory extends ObjectFactory {

	public RegelFactory() {

	}

	/**
	 * Fixed order of seven columns. Values 8 and 9 are left unset.
	 */
	public OverzichtRegel getRegel(FIS2000XMLFactuurRegel factuurRegel) {
		OverzichtRegel regel = new OverzichtRegel();
		regel.setRegelValue1(factuurRegel.getFactuurNummer());
		regel.setRegelValue2(factuurRegel.getFactuurDatum());
		regel.setRegelValue3(factuurRegel.getVervalDatum());
		regel.setRegelValue4(factuurRegel.getFactuurBedrag());
		regel.setRegelValue5(factuurRegel.getBetaaldBedrag());
		regel.setRegelValue6(factuurRegel.getFactuurSaldo());
		regel.setRegelValue7(factuurRegel.getDagenOud());
		return regel;
	}

	/**
	 * Each of the nine column keys in the layout names the invoice property shown in that column.
	 * An empty key gives an empty column.
	 */
	public OverzichtRegel getRegel(FIS2000XMLFactuurRegel factuurRegel, Layout layout) throws Exception {
		OverzichtRegel regel = new OverzichtRegel();
		regel.setRegelValue1(getValue(factuurRegel, layout.getColumn1()));
		regel.setRegelValue2(getValue(factuurRegel, layout.getColumn2()));
		regel.setRegelValue3(getValue(factuurRegel, layout.getColumn3()));
		regel.setRegelValue4(getValue(factuurRegel, layout.getColumn4()));
		regel.setRegelValue5(getValue(factuurRegel, layout.getColumn5()));
		regel.setRegelValue6(getValue(factuurRegel, layout.getColumn6()));
		regel.setRegelValue7(getValue(factuurRegel, layout.getColumn7()));
		regel.setRegelValue8(getValue(factuurRegel, layout.getColumn8()));
		regel.setRegelValue9(getValue(factuurRegel, layout.getColumn9()));
		return regel;
	}

	/**
	 * Only the first column is chosen by key, and the other six follow the fixed order.
	 */
	public OverzichtRegel getRegel(FIS2000XMLFactuurRegel factuurRegel, String key) throws Exception {
		OverzichtRegel regel = new OverzichtRegel();
		regel.setRegelValue1(getValue(factuurRegel, key));
		regel.setRegelValue2(factuurRegel.getFactuurDatum());
		regel.setRegelValue3(factuurRegel.getVervalDatum());
		regel.setRegelValue4(factuurRegel.getFactuurBedrag());
		regel.setRegelValue5(factuurRegel.getBetaaldBedrag());
		regel.setRegelValue6(factuurRegel.getFactuurSaldo());
		regel.setRegelValue7(factuurRegel.getDagenOud());
		return regel;
	}

	// Reads the property named by key; missing values and "0" are shown as empty
	private String getValue(FIS2000XMLFactuurRegel factuurRegel, String key) throws Exception {
		String value = "";
		// An empty key skips the reflective lookup. A property that returns a non-String value
		// throws ClassCastException on the cast.
		if (!key.equals("")) {
			value = (String) MethodInvoker.invokeGetter(factuurRegel, key);
		}
		// For example, an amount of "0" is shown as an empty cell. "0".equals is safe when value
		// is null.
		if (value == null || "0".equals(value)) {
			value = "";
		}
		return value;
	}

}
