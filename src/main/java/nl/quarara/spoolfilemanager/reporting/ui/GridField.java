package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.ComboBox;

/**
 * A row of fields in a grid whose value is the value of its combo box.
 */
public class GridField extends ESPGridLayout
{
	private static final long serialVersionUID = 1L;

	protected ComboBox combobox;

	public String getSelectedValue()
	{
		return combobox.getValue();
	}

	public void setSelectedValue(String value)
	{
		combobox.setValue(value);
	}
}
