/*
 * Maintains report layouts through a searchable list, a small window that creates a named layout
 * for a document type, an edit screen and a PDF preview. The edit screen is built from
 * LayoutGeneralPanel, LayoutLetterTypePanel and a grid of nine columns. Each column is a property
 * choice, a header text and a length, held in parallel arrays. The selected or new Layout stays in
 * the layout field between requests, where save reads it. save routes every change through a proxy
 * onto the layout's data bean, validates it, and only then writes it with layout.update.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import java.io.File;
import java.lang.reflect.Proxy;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.DecimalField;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Label;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.adapters.SpoolfileManagerAdapter;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutDataBean;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;
import nl.quarara.spoolfilemanager.enums.ColumnEnum;
import nl.quarara.spoolfilemanager.enums.EnumHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.queries.LayoutQuery;
import nl.quarara.spoolfilemanager.reporting.DocumentCreator;
import nl.quarara.spoolfilemanager.reporting.Example;

public class LayOutAdapter extends SpoolfileManagerAdapter
{
	private static final long serialVersionUID = 1L;
	/**
	 * NAMES also serves as the search and filter columns in show; each entry is a Layout property.
	 */
	private static final String[] NAMES = { "layoutName", "docTType" };
	private static final String[] LABELS = { "Layout", "documentType" };
	private static final short[] SIZES = { 250, 150 };
	/**
	 * Layout is reached through column1..column9, columnName1..columnName9 and
	 * columnLength1..columnLength9, with names built from the 1-based index, so a different count
	 * needs matching properties.
	 */
	private static final int COLUMNS = 9;

	private LoginHelper loginHelper;
	private ODBTable table;
	private CommonTable.SearchPanel searchPanel;
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbEdit = new FloatBar();
	private Window window;
	private Field name = new Field("Label.Name");
	private ReportDocumentTypeComboBox docType;

	private Layout layout;
	private LayoutGeneralPanel generalPanel;
	private LayoutLetterTypePanel letterTypePanel;
	private ComboBox[] columns = new ComboBox[COLUMNS];
	private Field[] columnNames = new Field[COLUMNS];
	private DecimalField[] columnLengths = new DecimalField[COLUMNS];

	public LayOutAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);
		setSingleton(true);
		String system = (String) getSessionAttribute("as400");
		String user = (String) getSessionAttribute("user");
		String password = (String) getSessionAttribute("password");
		// Built from the session's sign-on, so preview and the general panel work with the user's
		// own IBM i profile; login happens later, for each use.
		loginHelper = new LoginHelper(system, user, password);

		name.setMandatory(true);
		name.setLength(30);
		name.setMaxLength(30);

		fbShow.addAction(new Action("Button.Add", this, "add"));
		fbShow.addAction(new Action("Button.Exit", this, "finish"));
		fbEdit.addAction(new Action("OK", this, "save").setDefault(true));
		fbEdit.addAction(new Action("Button.Back", this, "show").setIcon("arrow_left.png"));
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Label.Layouts", "screen_name"));

		table = new ODBTable(Layout.class, new LayoutQuery(), new String[] { "layoutName" }, Constants.NUMBEROFTABLEROWS);
		table.setName("Layout");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.orderByColumn("layoutName");

		Action preview = new Action("preview", this, "preview");
		// Marked as a download because preview answers with a PDF rather than a screen.
		preview.setIsDownloadAction(true);
		TableHelper.createMenu(table, null,
				new Action[] { new Action("edit", this, "edit"), preview, new Action("delete", this, "delete") });
		searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
		table.reload();

		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);
		return dataObject;
	}

	public DataObject add(DataObject dataObject) throws Exception
	{
		window = new Window();
		window.setLabel("Layout");
		FieldGroup fg = new FieldGroup("", 100, 400);
		fg.forceBorder(true);
		name.setValue();
		fg.add(name);
		docType = new ReportDocumentTypeComboBox();
		docType.setMandatory(true);
		fg.add(docType);
		window.add(fg);
		Action ok = new Action("OK", this, "create");
		ok.setValidationEnabled(true);
		ok.setDefault(true);
		window.add(ok);
		dataObject.addUIObject(window);
		return dataObject;
	}

	// Makes the new layout with its name and document type, then opens it for editing
	public DataObject create(DataObject dataObject) throws Exception
	{
		// The trimmed name must be new; marking the name field invalid shows the user which field
		// to change.
		if (new LayoutHelper().descriptionExists(name.getValue().trim()))
		{
			name.setInvalidTag();
			throw new UserMessageException("layout_already_exists");
		}
		layout = LayoutManagerFactory.getInstance().create(name.getValue().trim());
		layout.setDocTType(docType.getValue());
		window.closeWindow(dataObject);
		return showLayout(dataObject);
	}

	public DataObject edit(DataObject dataObject) throws Exception
	{
		layout = (Layout) TableHelper.getSelectedItem(dataObject);
		return showLayout(dataObject);
	}

	private DataObject showLayout(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header(layout.getLayoutName() + " - " + translate(layout.getDocTType()), "screen_name"));
		generalPanel = new LayoutGeneralPanel(layout, loginHelper);
		letterTypePanel = new LayoutLetterTypePanel(layout);
		dataObject.addUIObject(generalPanel);
		dataObject.addUIObject(letterTypePanel);
		dataObject.addUIObject(createColumnPanel());
		dataObject.addUIObject(fbEdit);
		return dataObject;
	}

	// Per column: the FIS2000XMLFactuurRegel property shown (choice of the document type), header text and length
	private Panel createColumnPanel() throws Exception
	{
		ESPGridLayout grid = new ESPGridLayout();
		grid.add(new Label("column"), 0, 0);
		grid.add(new Label("columnName"), 0, 1);
		grid.add(new Label("columnLength"), 0, 2);
		for (int i = 0; i < COLUMNS; i++)
		{
			int n = i + 1;
			// The choices depend on the document type. Each option value is the pair's value,
			// which is what columnN stores, so setValue selects the stored one.
			columns[i] = EnumHelper.createComboBox("column" + n, ColumnEnum.getCollection(layout.getDocTType()), false);
			columns[i].setValue((String) MethodInvoker.invokeGetter(layout, "column" + n));
			columnNames[i] = new Field("columnName" + n);
			columnNames[i].setLength(20);
			columnNames[i].setMaxLength(20);
			columnNames[i].setValue((String) MethodInvoker.invokeGetter(layout, "columnName" + n));
			columnLengths[i] = new DecimalField("columnLength" + n, 3, 0, false);
			columnLengths[i].setValue(((Integer) MethodInvoker.invokeGetter(layout, "columnLength" + n)).intValue());
			// Index 0 of the grid holds the three row labels and index n the fields of column n,
			// so column 1 sits next to the labels.
			grid.add(columns[i], n, 0);
			grid.add(columnNames[i], n, 1);
			grid.add(columnLengths[i], n, 2);
		}
		Panel panel = new Panel();
		FieldGroup fg = new FieldGroup("");
		fg.add(grid);
		panel.addUIObject(fg);
		return panel;
	}

	public DataObject save(DataObject dataObject) throws Exception
	{
		// the new values go into a copy of the stored layout; it is stored only when they are valid
		LayoutDataBean bean = layout.getLayoutDataBean();
		// Every Layout method called on changed is looked up by name and parameter types on
		// LayoutDataBean and invoked on bean. The panels and the loop below therefore write
		// straight into bean, and a Layout method with no match on LayoutDataBean throws when
		// called.
		Layout changed = (Layout) Proxy.newProxyInstance(Layout.class.getClassLoader(), new Class[] { Layout.class },
				(proxy, method, args) -> LayoutDataBean.class.getMethod(method.getName(), method.getParameterTypes()).invoke(bean, args));
		generalPanel.update(changed);
		letterTypePanel.update(changed);
		for (int i = 0; i < COLUMNS; i++)
		{
			int n = i + 1;
			// For i = 2 this calls setColumn3 and setColumnName3 with the values of the third
			// combo box and name field.
			MethodInvoker.invokeSetter(changed, "column" + n, columns[i].getValue());
			MethodInvoker.invokeSetter(changed, "columnName" + n, columnNames[i].getValue());
			// Looked up with int.class directly because the setter takes a primitive int; a length
			// of 15 in the third field gives setColumnLength3(15).
			Layout.class.getMethod("setColumnLength" + n, int.class).invoke(changed, columnLengths[i].getBigDecimal().intValue());
		}
		// validate throws when the values are not acceptable, and then the update below is never
		// reached.
		new LayoutHelper(changed).validate(changed);
		// Writes the bean that the proxy filled through the stored layout.
		layout.update(bean);
		return show(dataObject);
	}

	public DataObject delete(DataObject dataObject) throws Exception
	{
		layout = (Layout) TableHelper.getSelectedItem(dataObject);
		layout.delete();
		return show(dataObject);
	}

	// The layout applied to the example XML of its document type (xmlfolder/Examples), as a PDF
	public DataObject preview(DataObject dataObject) throws Exception
	{
		layout = (Layout) TableHelper.getSelectedItem(dataObject);
		File file = Example.getFile(layout.getDocTType());
		// Example.getFile gives null when the type has no example; the message key then carries
		// the type after a space.
		if (file == null)
		{
			throw new UserMessageException("example_not_found " + layout.getDocTType());
		}
		// Signed on only around the document creation; the logout in the finally also runs when
		// create fails, and the PDF bytes are taken from the creator afterwards.
		loginHelper.login();
		DocumentCreator creator = new DocumentCreator(file, loginHelper.getAs400(), true, layout.getLayoutName());
		try
		{
			creator.create();
		}
		finally
		{
			loginHelper.logout();
		}
		BinaryObject bobj = new BinaryObject(creator.getPDF(), "application/pdf", dataObject);
		bobj.openSaveAsDialog(layout.getLayoutName() + ".pdf");
		return bobj;
	}

	@Override
	public String getShortDescription()
	{
		return "Label.Layouts";
	}
}
