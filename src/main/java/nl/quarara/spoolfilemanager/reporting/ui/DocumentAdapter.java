/*
 * Maintains the DocLayout rows that map a document type, company, language code and reminder
 * number to a layout name, in a list screen with an add/edit window. show rebuilds and reloads the
 * table each time it runs, so save and delete return to a current list. add and edit share one
 * window and the add flag. add starts from empty fields, while edit loads the selected row and
 * makes the four key fields read-only. save either creates a row for a new key or changes only the
 * layout of the selected one.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.adapters.SpoolfileManagerAdapter;
import nl.quarara.spoolfilemanager.db.DocLayout;
import nl.quarara.spoolfilemanager.db.DocLayoutManagerFactory;
import nl.quarara.spoolfilemanager.db.DocLayoutPK;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;

/**
 * Which layout a document type uses for a company (company + branch, 6 digits), FIS language code and
 * reminder number (0 except for AANMAN).
 */
public class DocumentAdapter extends SpoolfileManagerAdapter
{
	private static final long serialVersionUID = 1L;
	/**
	 * Parallel arrays: entry i of NAMES, LABELS and SIZES describes the same column, and each name
	 * is a DocLayout property whose getter edit also reads.
	 */
	private static final String[] NAMES = { "doctype", "company", "taalCode", "rappelnummer", "layout" };
	private static final String[] LABELS = { "documentType", "companyId", "language", "reminderNumber", "Layout" };
	private static final short[] SIZES = { 150, 80, 80, 100, 250 };

	private CollectionTable table;
	private CommonTable.SearchPanel searchPanel;
	private FloatBar fbShow = new FloatBar();
	private Window window;
	private ReportDocumentTypeComboBox docType;
	private Field company = new Field("companyId");
	private DecimalField taalCode = new DecimalField("language", 3, 0, false);
	private DecimalField rappelnummer = new DecimalField("reminderNumber", 1, 0, false);
	private LayoutReferenceField layout;
	private DocLayout docLayout;
	/**
	 * Set by add and edit, read by showWindow and save; when it is false, save relies on edit
	 * having stored docLayout.
	 */
	private boolean add;

	public DocumentAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);
		setSingleton(true);
		// The company is six characters and must be filled; save trims it before it becomes part
		// of the key.
		company.setMandatory(true);
		company.setLength(6);
		company.setMaxLength(6);
		layout = new LayoutReferenceField("Layout", LayoutManagerFactory.getInstance());
		layout.setMandatory(true);
		fbShow.addAction(new Action("Button.Add", this, "add"));
		fbShow.addAction(new Action("Button.Exit", this, "finish"));
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Label.Documents", "screen_name"));

		table = new CollectionTable(DocLayout.class,
				DocLayoutManagerFactory.getInstance().getCollection(QueryFactory.create(DocLayout.class)), Constants.NUMBEROFTABLEROWS);
		table.setName("DocLayout");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.orderByColumn("doctype");
		// Row menu: each action's third argument names the adapter method it calls, here edit and
		// delete, which work on the selected row.
		TableHelper.createMenu(table, null, new Action[] { new Action("edit", this, "edit"), new Action("delete", this, "delete") });
		searchPanel = table.createSearch(true, true, true);
		table.reload();

		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);
		return dataObject;
	}

	public DataObject add(DataObject dataObject) throws Exception
	{
		add = true;
		docType = new ReportDocumentTypeComboBox();
		docType.setMandatory(true);
		company.setValue();
		taalCode.setValue();
		// Defaults to 0 while the other fields are emptied; the combo box is made anew so that no
		// earlier choice remains.
		rappelnummer.setValue(0);
		layout.setValue();
		return showWindow(dataObject);
	}

	public DataObject edit(DataObject dataObject) throws Exception
	{
		add = false;
		docLayout = (DocLayout) TableHelper.getSelectedItem(dataObject);
		docType = new ReportDocumentTypeComboBox();
		docType.setValue(docLayout.getDoctype());
		company.setValue(docLayout.getCompany());
		taalCode.setValue(docLayout.getTaalCode());
		rappelnummer.setValue(docLayout.getRappelnummer());
		layout.setValue(docLayout.getLayout());
		return showWindow(dataObject);
	}

	private DataObject showWindow(DataObject dataObject) throws Exception
	{
		// The four fields form the DocLayoutPK, so they are editable only when adding; an edit
		// changes just the layout.
		docType.setReadonly(!add);
		company.setReadonly(!add);
		taalCode.setReadonly(!add);
		rappelnummer.setReadonly(!add);
		window = new Window();
		window.setLabel("Label.Documents");
		FieldGroup fg = new FieldGroup("", 100, 400);
		fg.forceBorder(true);
		fg.add(docType);
		fg.add(company);
		fg.add(taalCode);
		fg.add(rappelnummer);
		fg.add(layout);
		window.add(fg);
		Action ok = new Action("OK", this, "save");
		ok.setValidationEnabled(true);
		ok.setDefault(true);
		window.add(ok);
		dataObject.addUIObject(window);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception
	{
		if (add)
		{
			DocLayoutPK key = new DocLayoutPK();
			key.setDoctype(docType.getValue());
			key.setCompany(company.getValue().trim());
			key.setTaalCode(taalCode.getBigDecimal().intValue());
			key.setRappelnummer(rappelnummer.getBigDecimal().intValue());
			try
			{
				// A successful lookup means the key is taken, and the user gets
				// document_already_exists. Only a FinderException from the lookup leads to
				// creating the row with the four key values.
				DocLayoutManagerFactory.getInstance().findByPrimaryKey(key);
				throw new UserMessageException("document_already_exists");
			}
			catch (FinderException fe)
			{
				docLayout = DocLayoutManagerFactory.getInstance().create(key.getDoctype(), key.getCompany(), key.getTaalCode(), key.getRappelnummer());
			}
		}
		// Runs on both paths: for add on the row just created, for edit on the row chosen in the
		// table. The trimmed layout name is the only value written here.
		docLayout.setLayout(layout.getValue().trim());
		window.closeWindow(dataObject);
		return show(dataObject);
	}

	public DataObject delete(DataObject dataObject) throws Exception
	{
		docLayout = (DocLayout) TableHelper.getSelectedItem(dataObject);
		// Deletes the chosen row at once, with no confirmation step, then redraws the list.
		docLayout.delete();
		return show(dataObject);
	}

	@Override
	public String getShortDescription()
	{
		return "Label.Documents";
	}
}
