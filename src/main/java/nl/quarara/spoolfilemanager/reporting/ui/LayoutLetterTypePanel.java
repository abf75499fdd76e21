/*
 * Edits the font and font size of six text parts of a Layout: address block, header text,
 * salutation, column heading, lines and closing text. Each part is a LetterTypeField whose font
 * and size combos are filled from the Layout at construction. update copies the selected fonts and
 * sizes back into the given Layout and returns it.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.spoolfilemanager.db.Layout;

public class LayoutLetterTypePanel extends Panel
{
	private static final long serialVersionUID = 1L;
	private LetterTypeField adresBlok;
	private LetterTypeField sluitTekst;
	private LetterTypeField kolomkop;
	private LetterTypeField header;
	private LetterTypeField aanhef;
	private LetterTypeField regels;
	/**
	 * Holds the caption row "font" and "fontSize" shown above the six rows.
	 */
	private ESPGridLayout columns = new ESPGridLayout();

	
	public LayoutLetterTypePanel(Layout layout) throws Exception
	{
		initialize(layout);
	}

	private void initialize(Layout layout) throws Exception
	{
		
		// The shorts are parsed from literal strings and are simply the column widths 100 and 220.
		columns.setColumnWidths(new short[]{Short.parseShort("100"),Short.parseShort("220")});
		columns.add(new Label("font"),0,1);
		columns.add(new Label("fontSize"),0,2);
		adresBlok = new LetterTypeField("Label.AdresBlok");
		adresBlok.setSelectedValue(layout.getLettertypeAdres());
		// Sizes are stored as int but passed as text because setSize selects an option by its
		// name; the size options run from 7 to 14.
		adresBlok.setSize(String.valueOf(layout.getLettertypeGrootteAdres()));
		header = new LetterTypeField("Label.HeaderTekst");
		header.setSelectedValue(layout.getLettertypeHeader());
		header.setSize(String.valueOf(layout.getLettertypeGrootteHeader()));
		aanhef = new LetterTypeField("Label.Aanhef");
		aanhef.setSelectedValue(layout.getLettertypeAanhef());
		aanhef.setSize(String.valueOf(layout.getLettertypeGrootteAanhef()));
		kolomkop = new LetterTypeField("Label.Kolomkop");
		kolomkop.setSelectedValue(layout.getLettertypeKolom());
		kolomkop.setSize(String.valueOf(layout.getLettertypeGrootteKolom()));
		regels = new LetterTypeField("Label.regels");
		regels.setSelectedValue(layout.getLettertypeRegel());
		regels.setSize(String.valueOf(layout.getLettertypeGrootteRegel()));
		sluitTekst = new LetterTypeField("Label.SluitTekst");
		sluitTekst.setSelectedValue(layout.getLettertypeSluit());
		sluitTekst.setSize(String.valueOf(layout.getLettertypeGrootteSluit()));
		FieldGroup fg = new FieldGroup("");
		fg.add(columns);
		fg.add(adresBlok);
		fg.add(header);
		fg.add(aanhef);
		fg.add(kolomkop);
		fg.add(regels);
		fg.add(sluitTekst);
		addUIObject(fg);

	}

	public Layout update(Layout layout) throws Exception
	{
		// validate is empty, so update always copies every value.
		validate();
		layout.setLettertypeAdres(adresBlok.getSelectedValue());
		layout.setLettertypeHeader(header.getSelectedValue());
		layout.setLettertypeAanhef(aanhef.getSelectedValue());
		layout.setLettertypeKolom(kolomkop.getSelectedValue());
		layout.setLettertypeRegel(regels.getSelectedValue());
		layout.setLettertypeSluit(sluitTekst.getSelectedValue());
		
		// getSize parses the size combo's selected value back into an int for the Layout.
		layout.setLettertypeGrootteAdres(adresBlok.getSize());
		layout.setLettertypeGrootteHeader(header.getSize());
		layout.setLettertypeGrootteAanhef(aanhef.getSize());
		layout.setLettertypeGrootteKolom(kolomkop.getSize());
		layout.setLettertypeGrootteRegel(regels.getSize());
		layout.setLettertypeGrootteSluit(sluitTekst.getSize());
		return layout;
	}

	public void validate() throws Exception
	{
	}
}
