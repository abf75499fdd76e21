/*
 * Manages letter papers: files in the folder Constants.getFolder() + Constants.TEMPLATES on the
 * host, each matched by name to a LetterPaper row. The constructor opens the host connection that
 * uploads and deletes use; finish logs it out. add shows a FileSelectWindow, and update takes
 * uploaded bytes with their name from the session attribute Constants.FILE_NAME, writes the file
 * and adds a row when none exists. edit and save change the landscape and letter flags of the
 * selected row through the fields letterPaper and window, so save relies on edit having run first.
 * delete removes both the file and the row, then every action ends by rebuilding the table through
 * show.
 */
package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.ui.FileSelectWindow;
import nl.quarara.util.AS400Enhanced;

/**
 * The letter papers: a PDF in <folder>/templates with a LetterPaper row of the same name.
 */
public class LetterPaperAdapter extends SpoolfileManagerAdapter {
    private static final long serialVersionUID = 1L;
    private CollectionTable table = null;
    private CommonTable.SearchPanel searchPanel;
    private FloatBar fbShow = new FloatBar();
    /**
     * NAMES, LABELS and SIZES pair by index; all three columns are shown, searched and filtered.
     */
    private static final String[] NAMES = { "name", "landscape", "letter" };
    private static final String[] LABELS = { "LetterPaper", "landscape", "letter" };
    private static final short[] SIZES = { 200, 80, 80 };

    private Window window;
    private CheckBox landscapeFld = new CheckBox("landscape");
    private CheckBox letterFld = new CheckBox("letter");
    private LetterPaper letterPaper;
    private LoginHelper loginHelper;
    private AS400Enhanced as400;

    public LetterPaperAdapter(DataObject dataObject) {
        super(dataObject);
        setSingleton(true);
        String system = (String) getSessionAttribute("as400");
        String user = (String) getSessionAttribute("user");
        String password = (String) getSessionAttribute("password");
        loginHelper = new LoginHelper(system, user, password);
        loginHelper.login();
        as400 = loginHelper.getAs400();
        // Add opens the upload window; Exit runs finish.
        fbShow.addAction(new Action("Button.Add", this, "add"));
        fbShow.addAction(new Action("Button.Exit", this, "finish"));
    }

    public DataObject show(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);

        dataObject.addUIObject(new Header("LetterPaper", "screen_name"));

        createTable();

        dataObject.addUIObject(searchPanel);
        dataObject.addUIObject(table);
        dataObject.addUIObject(fbShow);

        return dataObject;
    }

    private void createTable() throws Exception {
        // The table lists the rows of the manager's executable query, ordered by name.
        table = new CollectionTable(LetterPaper.class, LetterPaperManagerFactory.getInstance().getExecutableQuery().getCollection(), Constants.NUMBEROFTABLEROWS);
        table.setName("LetterPaper");
        table.setColumnNames(NAMES);
        table.setColumnLabels(LABELS);
        table.setColumnSizes(SIZES);
        table.setSortable(true);
        table.orderByColumn("name");

        TableHelper.createMenu(table, null,
                new Action[] { new Action("edit", this, "edit"), new Action("delete", this, "delete") });

        searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
        table.reload();
    }

    public DataObject add(DataObject dataObject) throws Exception {
        // The window gets the label "LetterPaper" and an "OK" button and is bound to this adapter.
        dataObject.addUIObject(new FileSelectWindow("LetterPaper", "OK").getWindow(this));
        return dataObject;
    }

    /**
     * Stores the uploaded PDF in <folder>/templates and makes its row when it has none.
     */
    public DataObject update(byte[] content, DataObject dataObject) throws Exception {
        String name = (String) dataObject.getSessionAttribute(Constants.FILE_NAME);
        // Any client path is cut off at the last '/' or '\': "C:\tmp\head.pdf" gives "head.pdf",
        // "a/b/c.pdf" gives "c.pdf"; with neither, max(-1, -1) + 1 = 0 keeps the whole name.
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        IFSFileOutputStream fos = new IFSFileOutputStream(as400, Constants.getFolder() + Constants.TEMPLATES + "/" + name);
        try {
            // The finally closes the stream even when the write throws.
            fos.write(content);
        }
        finally {
            fos.close();
        }
        // findByPrimaryKey serves as an existence check: a FinderException means no row has this
        // name yet, so one is created; an existing row keeps its flags when its file is uploaded
        // again. Other exceptions propagate.
        try {
            LetterPaperManagerFactory.getInstance().findByPrimaryKey(name);
        }
        catch (FinderException fe) {
            LetterPaperManagerFactory.getInstance().create(name);
        }
        return show(dataObject);
    }

    public DataObject edit(DataObject dataObject) throws Exception {
        // Kept in a field so save changes this same row.
        letterPaper = (LetterPaper) TableHelper.getSelectedItem(dataObject);
        window = new Window();
        window.setLabel(letterPaper.getName());
        FieldGroup fg = new FieldGroup("", 100, 400);
        fg.forceBorder(true);
        // The checkboxes start from the row's current flags.
        landscapeFld.setValue(letterPaper.getLandscape());
        fg.add(landscapeFld);
        letterFld.setValue(letterPaper.getLetter());
        fg.add(letterFld);
        window.add(fg);
        Action ok = new Action("OK", this, "save");
        ok.setValidationEnabled(true);
        ok.setDefault(true);
        window.add(ok);
        dataObject.addUIObject(window);

        return dataObject;
    }

    public DataObject save(DataObject dataObject) throws Exception {
        // The checkbox values go onto the row held since edit, before the window closes and the
        // table is rebuilt.
        letterPaper.setLandscape(landscapeFld.getValueAsBoolean());
        letterPaper.setLetter(letterFld.getValueAsBoolean());

        window.closeWindow(dataObject);

        return show(dataObject);
    }

    public DataObject delete(DataObject dataObject) throws Exception {
        letterPaper = (LetterPaper) TableHelper.getSelectedItem(dataObject);

        // The file goes before the row; the boolean answer of IFSFile.delete is not used, so the
        // row is deleted even when no file was there.
        new IFSFile(as400, Constants.getFolder() + Constants.TEMPLATES + "/" + letterPaper.getName()).delete();
        letterPaper.delete();

        return show(dataObject);
    }

    @Override
    public String getShortDescription() {
        return "LetterPaper";
    }

    @Override
    public DataObject finish(DataObject dataObject) throws Exception {
        // Closes the host connection opened in the constructor.
        loginHelper.logout();
        destroyAdapter(dataObject);
        return showMainPage(dataObject);
    }
}
