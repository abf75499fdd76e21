package nl.quarara.spoolfilemanager.enums;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.util.TranslationHelper;
import nl.quarara.spoolfilemanager.language.UserContext;
import nl.quarara.util.NameValuePair;

public abstract class EnumHelper 
{
	// Answers the pairs with their display values translated for the current user's locale
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static List translate(List list)
	{
		TranslationHelper helper = new TranslationHelper(UserContext.getLocale());
		List translated = new ArrayList();
		Iterator i = list.iterator();
		while(i.hasNext())
		{
			NameValuePair pair = (NameValuePair)i.next();
			translated.add(new NameValuePair(pair.getName(), helper.translate(pair.getValue())));
		}
		return translated;
	}
	
	// A combo box with one option per pair; the option value is the pair's value (what a Layout stores), not its code
	@SuppressWarnings("rawtypes")
	public static ComboBox createComboBox(String label, List list, boolean mandatory)
	{
		ComboBox comboBox = new ComboBox(label);
		Iterator i = list.iterator();
		while(i.hasNext())
		{
			NameValuePair pair = (NameValuePair)i.next();
			comboBox.addOption(pair.getValue(), pair.getValue());
		}
		comboBox.setMandatory(mandatory);
		return comboBox;
	}
}
