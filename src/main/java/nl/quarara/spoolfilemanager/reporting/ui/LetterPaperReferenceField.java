package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperManager;

/**
 * Lookup field that picks a LetterPaper by its name key, shown as a single 390-wide column.
 */
public class LetterPaperReferenceField extends ODBQueryReferenceField
{
	private static final long serialVersionUID = -8983331851067991530L;

	private static final String[] NAMES =
	{
		"name"
	};

	private static final String[] LABELS =
	{
		"LetterPaper" 
		};

	private static final short[] SIZES =
	{
		390
	};

	private LetterPaperManager mgr;
	private LetterPaper letterPaper;

	public LetterPaperReferenceField(String label, LetterPaperManager mgr) throws Exception
	{
		super(mgr);

		this.mgr = mgr;
		setLabel(label);
		setName(getClass().getName());
		setType("upper");
		setTableFields(NAMES);
		setTableHeaderLabels(LABELS);
		setValueField(NAMES[0]);
		setTableKeys(new String[]
		{
			NAMES[0]
		});
		setTableHeaderSizes(SIZES);
		// Entry is limited to 30 characters, both in display length and in accepted input.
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
	 * A null letter paper clears the field; otherwise its name becomes the value.
	 */
	public void setValue(LetterPaper letterPaper) throws Exception
	{
		if (letterPaper == null)
		{
			setValue();
		}
		else
		{
			setValue(letterPaper.getName());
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
			this.letterPaper = (LetterPaper)getSelectedObject();
			setValue(letterPaper);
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
		// letter paper is kept in the field.
		letterPaper = getLetterPaper();
		if (letterPaper == null)
		{
			setInvalidTag();
			throw new UserErrorMessage("key_not_found");
		}
	}

	/*
	 * gets the object for the key specified by this reference field. If no key is specified
	 * null will be returned.
	 */
	public LetterPaper getLetterPaper() throws Exception
	{
		// Blank or whitespace-only input means no key; otherwise the trimmed value is the lookup
		// key.
		if (getValue().trim().length() == 0) return null;
		return mgr.findByPrimaryKey(getValue().trim());
	}

}
