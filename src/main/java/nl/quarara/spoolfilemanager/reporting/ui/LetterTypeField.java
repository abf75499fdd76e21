/*
 * Builds one grid row that pairs a font chosen from LettertypeEnum with a font size from 7 to 14,
 * used by LayoutLetterTypePanel for each text part.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.spoolfilemanager.enums.EnumHelper;
import nl.quarara.spoolfilemanager.enums.LettertypeEnum;

public class LetterTypeField extends GridField
{
	private static final long serialVersionUID = -4958142378759275855L;

	private ComboBox size;
	/**
	 * Eight slots hold exactly the sizes 7 through 14 that the constructor loop fills.
	 */
	private Option[] options = new Option[8];

	
	public LetterTypeField(String labelText) throws Exception
	{

		combobox = EnumHelper.createComboBox(labelText, LettertypeEnum.getCollection(),
						false);
		combobox.setLabelWidth(100);
		combobox.setLabel(labelText);
		combobox.setWidth("220");
		add(combobox,0,0);
		
		// font sizes 7 to 14
		int j = 0;
		for (int i = 7; i < 15; i++)
		{
            options[j++] = new Option(Integer.toString(i), Integer.toString(i));
			
		}
		size = new ComboBox("", options);
		size.setWidth("100");
		
		add(size,0,1);
	}

	public int getSize()
	{
		// Each option's value is its size number as text, so parsing a selected option yields that
		// size.
		return Integer.parseInt(size.getValue());
	}
	public void setSize(String value) throws Exception
	{
		size.setSelectedOptionName(value);
	}



}
