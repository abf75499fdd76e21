package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutManager;

/**
 * Lookup field that picks a Layout by its layoutName key, shown as a single 390-wide column.
 */
public class LayoutReferenceField extends ODBQueryReferenceField
{
	private static final long serialVersionUID = -8983331851067991530L;

	private static final String[] NAMES =
	{
		"layoutName"
	};

	private static final String[] LABELS =
	{
		"Layout" 
		};

	private static final short[] SIZES =
	{
		390
	};

	private LayoutManager mgr;
	private Layout layout;

	public LayoutReferenceField(String label, LayoutManager mgr) throws Exception
	{
		super(mgr);

		this.mgr = mgr;
		setLabel(label);
		setName(getClass().getName());
		setTableFields(NAMES);
		setTableHeaderLabels(LABELS);
		setValueField(NAMES[0]);
		setTableKeys(new String[]
		{
			NAMES[0]
		});
		setTableHeaderSizes(SIZES);
		// Entry is limited to 30 characters.
		setLength(30);
		setMaxLength(30);
		showDescription(false);
	}

	@Override
	public Field setValue(String name)    // overrule the setValue to make it chainable
	{
		super.setValue(name);
		return this;
	}

	/**
	 * A null layout clears the field.
	 */
	public void setValue(Layout layout) throws Exception
	{
		if (layout == null)
		{
			setValue();
		}
		else
		{
			setValue(layout.getLayoutName());
		}
	}

	/**
	 * If the cast or setValue throws, the error is dropped, the field keeps its previous value and
	 * the hook still reports true.
	 */
	protected boolean selectedValueExecuteHook(DataObject object)
	{
		try
		{
			this.layout = (Layout)getSelectedObject();
			setValue(layout);
		}
		catch ( Exception e)
		{
		}
		return true;
	}

	/*
	 * Validates that the given value is present in the database. If no key can be found with
	 * the value specified an exception is thrown.
	 */
	@Override
	public void validate() throws Exception
	{
		super.validate();

		// A blank value yields null, so an empty field also fails with key_not_found. The found
		// layout is kept in the field.
		layout = getLayout();
		if (layout == null)
		{
			setInvalidTag();
			throw new UserErrorMessage("key_not_found");
		}
	}

	/*
	 * gets the object for the key specified by this reference field. If no key is specified
	 * null will be returned.
	 */
	public Layout getLayout() throws Exception
	{
		// Blank or whitespace-only input means no key; otherwise the trimmed value is the lookup
		// key.
		if (getValue().trim().length() == 0) return null;
		return mgr.findByPrimaryKey(getValue().trim());
	}

}
