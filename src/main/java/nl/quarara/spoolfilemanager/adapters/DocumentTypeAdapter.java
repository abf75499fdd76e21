/*
 * Maintains document type records through one table screen. The show method rebuilds the screen: a
 * sortable, searchable table backed by DocTypeQuery and a float bar with Add and Exit. The add and
 * edit methods open a popup that reuses the same two Field instances and set the add flag. The
 * save method reads that flag: it either creates a record after duplicate and empty checks, or
 * updates the description of the DocType that edit stored. So save must follow add or edit on the
 * same adapter instance, and it ends by calling show to refresh the table.
 */
package nl.quarara.spoolfilemanager.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBTable;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.db.DocType;
import nl.quarara.spoolfilemanager.db.DocTypeDataBean;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;
import nl.quarara.spoolfilemanager.queries.DocTypeQuery;

public class DocumentTypeAdapter extends SpoolfileManagerAdapter {
	private static final long serialVersionUID = -2771801313979719229L;
	/**
	 * When non-null, show displays this message and destroys the adapter instead of building the
	 * table.
	 */
	private String message;
    private DocType docType;
    private ODBTable table = null;
    private CommonTable.SearchPanel searchPanel;
    /**
     * Created once and filled in initialize, so every call to show adds the same bar with the same
     * two actions.
     */
    private FloatBar fbShow = new FloatBar();
    private static final String[] NAMES = { "doctype", "doctypedescription" };
    private static final String[] LABELS = { "doctype", "doctypedescription" };
    private static final String[] DISPLAY = { "doctype", "doctypedescription" };
    /**
     * Column widths in pixels, in the same order as NAMES.
     */
    private static final short[] SIZES = { 100, 280 };

    private Window window;
    /**
     * Shared by the add and edit popups; each popup overwrites their values before showing them.
     */
    private Field docTypeFld = new Field("doctype");
    private Field docTypeDescFld = new Field("doctypedescription");
    /**
     * Set true by add and false by edit; save uses it to choose between creating and updating.
     */
    private boolean add;

    public DocumentTypeAdapter(DataObject dataObject) throws Exception {
        super(dataObject);
        setSingleton(true);
        initialize();
    }

    private void initialize() throws Exception {
        fbShow.addAction(new Action("Button.Add", this, "add"));
        fbShow.addAction(new Action("Button.Exit", this, "finish"));
    }

    public DataObject show(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);

        if (message != null) {
            dataObject.addUIObject(new Message(message));
            dataObject.getScreen().setScreenContentModified();
            // The adapter is destroyed once the message is shown, and the method returns without
            // building the table.
            destroyAdapter(dataObject);
            return dataObject;
        }

        dataObject.addUIObject(new Header("DocumentType_external", "screen_name"));

        createTable();

        dataObject.addUIObject(searchPanel);
        dataObject.addUIObject(table);
        dataObject.addUIObject(fbShow);

        return dataObject;
    }

    private void createTable() throws Exception {
        // The table is keyed on the doctype column, and its page size comes from
        // Constants.NUMBEROFTABLEROWS.
        table = new ODBTable(DocType.class, new DocTypeQuery(), new String[] { "doctype" }, Constants.NUMBEROFTABLEROWS);
        table.setName("DocumentType");
        table.setColumnNames(NAMES);
        table.setColumnLabels(LABELS);
        table.setColumnsToDisplay(DISPLAY);
        table.setColumnSizes(SIZES);
        table.setSortable(true);
        // Initial order is by doctype, descending; users can re-sort because the table is
        // sortable.
        table.orderByColumn("doctype");
        table.setDescending(true);
        table.setMultipleSelect(true);

        TableHelper.createMenu(table, null,
                new Action[] { new Action("edit", this, "edit"), new Action("delete", this, "delete") });

        // The search panel is built from the new table on every show, so it always filters the
        // current table.
        searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
        // Loads the rows from the query so the table reflects any record just created, changed or
        // deleted.
        table.reload();
    }

    public DataObject add(DataObject dataObject) throws Exception {
        add = true;
        window = new Window();
        window.setLabel("DocumentType_external");
        FieldGroup fg = new FieldGroup("", 100, 400);
        fg.forceBorder(true);
        // Both fields are reset because they may still hold values from an earlier popup. The
        // doctype field is made editable again because edit leaves it read-only.
        docTypeFld.setValue();
        docTypeFld.setReadonly(false);
        fg.add(docTypeFld);
        docTypeDescFld.setValue();
        fg.add(docTypeDescFld);
        window.add(fg);
        Action ok = new Action("OK", this, "save");
        // With validation enabled, the field checks run before save is called.
        ok.setValidationEnabled(true);
        ok.setDefault(true);
        window.add(ok);
        dataObject.addUIObject(window);

        return dataObject;
    }

    public DataObject save(DataObject dataObject) throws Exception {
        if (add) {
            try {
                // A successful lookup means the key already exists: the field is flagged invalid
                // and a user message is thrown. A FinderException means no record exists, so
                // creation continues.
                DocTypeManagerFactory.getInstance().findByPrimaryKey(docTypeFld.getValue());
                docTypeFld.setInvalidTag();
                throw new UserMessageException("doctype_already_exists");
            }
            catch (FinderException fe) {
                // Trimming rejects blank keys such as "   ", but the untrimmed value is what gets
                // stored.
                if (docTypeFld.getValue().trim().length() == 0)
                    throw new UserMessageException("doctype_cant_be_empty");

                DocTypeManagerFactory.getInstance().create(new DocTypeDataBean(docTypeFld.getValue(), docTypeDescFld.getValue()));
            }
        }
        else {
            // Only the description changes on edit, because the key field is read-only there.
            docType.setDoctypedescription(docTypeDescFld.getValue());
        }

        // The popup is closed before show rebuilds the screen with the refreshed table.
        window.closeWindow(dataObject);

        return show(dataObject);
    }

    public DataObject edit(DataObject dataObject) throws Exception {
        add = false;
        window = new Window();
        window.setLabel("DocumentType");
        // The selected table row is the DocType whose description save will later change.
        docType = (DocType) TableHelper.getSelectedItem(dataObject);
        FieldGroup fg = new FieldGroup("", 100, 400);
        fg.forceBorder(true);
        docTypeFld.setValue(docType.getDoctype());
        // The doctype is the primary key, so it cannot be changed while editing.
        docTypeFld.setReadonly(true);
        fg.add(docTypeFld);
        docTypeDescFld.setValue(docType.getDoctypedescription());
        fg.add(docTypeDescFld);
        window.add(fg);
        Action ok = new Action("OK", this, "save");
        ok.setValidationEnabled(true);
        ok.setDefault(true);
        window.add(ok);
        dataObject.addUIObject(window);

        return dataObject;
    }

    public DataObject delete(DataObject dataObject) throws Exception {
        // The selected row is deleted, and show then reloads the table so the row disappears.
        docType = (DocType) TableHelper.getSelectedItem(dataObject);

        docType.delete();

        return show(dataObject);
    }

    public String getShortDescription() {
        return "DocumentType";
    }
}
