/*
 * Edits the general page settings of a Layout: right-aligned address and header flags, four
 * vertical positions (upper margin, table, total, bottom margin), the letter paper and a fixed
 * read-only template name. The constructor copies the Layout's values into the fields and places
 * them in three field groups. update calls validate first and only then writes every field back
 * into the Layout it is given, so a rejected entry leaves that Layout unchanged.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LetterPaperManager;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;

public class LayoutGeneralPanel extends Panel
{
	private static final long serialVersionUID = 1L;
	private DecimalField upperMargin;
	private DecimalField bottomMargin;
	private DecimalField decRate;
	private DecimalField total;
	private DecimalField table;
	private CheckBox adresRechts;
	private CheckBox headerRechts;
	private LoginHelper loginHelper;
	private LetterPaperReferenceField letterpaper;
	private Field template;

	public LayoutGeneralPanel(Layout layout, LoginHelper loginHelper) throws Exception
	{
		this.loginHelper = loginHelper;
		initialize(layout);
	}

	private void initialize(Layout layout) throws Exception
	{
		adresRechts = new CheckBox("Label.AdresRechts");
		adresRechts.setValue(layout.getAdressRight());
		headerRechts = new CheckBox("Label.headerRechts");
		headerRechts.setValue(layout.getHeaderRight());

		// update and validate read each of the four position fields through
		// getBigDecimal().intValue(), so any fraction entered is dropped before comparing or
		// storing.
		upperMargin = new DecimalField("Label.upperMargin", 3, 0, false);
		// Only the upper margin is marked mandatory; the other three positions are still rejected
		// by validate when they are zero.
		upperMargin.setMandatory(true);
		upperMargin.setValue(layout.getUpper());
		bottomMargin = new DecimalField("Label.bottomMargin", 3, 0, false);
		bottomMargin.setValue(layout.getLower());
		total = new DecimalField("Label.Total", 3, 0, false);
		total.setValue(layout.getTotal());
		table = new DecimalField("Label.Table", 3, 0, false);
		table.setValue(layout.getTabel());

		FieldGroup fg = new FieldGroup("");
		fg.add(adresRechts);
		fg.add(headerRechts);
		addUIObject(fg);

		FieldGroup fgPlace = new FieldGroup("");
		fgPlace.add(upperMargin);
		fgPlace.add(table);
		fgPlace.add(total);
		fgPlace.add(bottomMargin);
		addUIObject(fgPlace);

		FieldGroup fgTemplate = new FieldGroup("");
		LetterPaperManager mgr = LetterPaperManagerFactory.getInstance();
		// Letter paper is picked through a reference field backed by the factory's manager; this
		// panel's validate does not check it.
		letterpaper = new LetterPaperReferenceField("LetterPaper", mgr);
		letterpaper.setValue(layout.getBriefPapier());
		
		// The template is always the constant "Template_FIS" and read-only, so update always
		// writes that constant into the Layout.
		template = new Field("Label.Template");
		template.setReadonly(true);
		template.setValue("Template_FIS");
		fgTemplate.add(letterpaper);
		fgTemplate.add(template);
		addUIObject(fgTemplate);
	}

	public Layout update(Layout layout) throws Exception
	{
		// Validation runs before any setter, so on failure the Layout keeps its previous values.
		validate();
		layout.setAdressRight(adresRechts.getValueAsBoolean());
		layout.setHeaderRight(headerRechts.getValueAsBoolean());
		layout.setBriefPapier(letterpaper.getValue());
		layout.setUpper(this.upperMargin.getBigDecimal().intValue());
		layout.setLower(this.bottomMargin.getBigDecimal().intValue());
		layout.setTabel(this.table.getBigDecimal().intValue());
		layout.setTotal(this.total.getBigDecimal().intValue());
		layout.setTemplate(this.template.getValue());
		return layout;
	}

	public void validate() throws Exception
	{
		// Checks run in this order and the first failing one tags only its own field and throws;
		// the upper margin is rejected when it is 0 or above 100.
		if (upperMargin.getBigDecimal().intValue() == 0 || upperMargin.getBigDecimal().intValue() > 100)
		{
			upperMargin.setInvalidTag();
			throw new UserMessageException("Onjuiste waarde (0-100)");
		}
		else if (table.getBigDecimal().intValue() == 0)
		{
			table.setInvalidTag();
			throw new UserMessageException("Value_Greater0");
		}
		else if (total.getBigDecimal().intValue() == 0)
		{
			total.setInvalidTag();
			throw new UserMessageException("Value_Greater0");
		}
		else if (bottomMargin.getBigDecimal().intValue() == 0 || bottomMargin.getBigDecimal().intValue() > 100 )
		{
			bottomMargin.setInvalidTag();
			throw new UserMessageException("Onjuiste waarde (0-100)");
		}
		else if (table.getBigDecimal().intValue() <= upperMargin.getBigDecimal().intValue())
		{
			table.setInvalidTag();
			throw new UserMessageException("De Waarde moet groter zijn dan "+ upperMargin.getBigDecimal().intValue());
		}
		else if (total.getBigDecimal().intValue() <= table.getBigDecimal().intValue() + 10)
		{
			total.setInvalidTag();
			throw new UserMessageException("De Waarde moet groter zijn dan "+ (table.getBigDecimal().intValue() + 10));
		}

	}
}
