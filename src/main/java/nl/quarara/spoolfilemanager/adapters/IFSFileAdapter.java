/*
 * Browses the IFS from the configured folder downward; its back action never goes above that
 * folder. The directory shown is kept in home: show rebuilds the table from it on every call, and
 * download, back and update move within it or write into it. Deletion takes two steps:
 * confirmDelete stores the selection in files and lists it, then delete works on that stored
 * array. The host connection is opened in the constructor from session attributes and closed in
 * finish.
 */
package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.TableRowModifier;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.ui.FileSelectWindow;
import nl.quarara.util.AS400Enhanced;

/**
 * The files on the IFS under setting "folder" (archive, templates/): browse, download, upload, delete.
 */
public class IFSFileAdapter extends SpoolfileManagerAdapter
{
	private static final long serialVersionUID = 1L;

	private FloatBar fbShow = new FloatBar();
	private FloatBar fbDelete = new FloatBar();

	private Action back;
	private Action confirmDelete;
	/**
	 * Both row actions call download, which sets the download flag anew from whether the entry is
	 * a directory.
	 */
	private Action[] rowActions;

	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;

	/**
	 * NAMES, LABELS and SIZES are parallel by index; each name matches an IFSEntry getter, such as
	 * "directory" for getDirectory.
	 */
	private static final String[] NAMES =
	{ "name", "date", "time", "size", "directory" };

	private static final String[] LABELS =
	{ "Label.Name", "Label.Date", "Label.Time", "Label.Size", "Label.Directory" };

	private static final short[] SIZES =
	{ 250, 80, 70, 70, 70};

	/**
	 * Ten rows per page, in both the browse table and the delete confirmation table.
	 */
	private static final int pageSize = 10;

	/**
	 * Set only by confirmDelete and read by delete, so delete acts on the rows chosen before the
	 * confirmation screen.
	 */
	private Object[] files;
	/**
	 * Stays null until the first show, which sets it to the configured folder.
	 */
	private IFSFile home;
	private LoginHelper loginHelper;
	private AS400Enhanced as400;

	public IFSFileAdapter(DataObject _dataObject)
	{
		super(_dataObject);
		setSingleton(true);
		// The login runs once for each adapter instance and stays open until finish.
		String system = (String) getSessionAttribute("as400");
		String user = (String) getSessionAttribute("user");
		String password = (String) getSessionAttribute("password");
		loginHelper = new LoginHelper(system, user, password);
		loginHelper.login();
		as400 = loginHelper.getAs400();

		back = new Action("Button.Back", this, "back").setIcon("arrow_left.png");
		confirmDelete = new Action("Button.Delete", this, "confirmDelete").setIcon("delete.png");

		fbShow.addAction(new Action("import-file", this, "importFile").setIcon("arrow_refresh.png"));
		fbShow.addAction(back);
		fbShow.addAction(new Action("Button.Refresh", this, "refresh").setIcon("arrow_refresh.png"));
		fbShow.addAction(confirmDelete);
		fbShow.addAction(new Action("Button.Exit", this, "finish"));

		Action download = new Action("Button.Download", this, "download");
		download.setIsDownloadAction(true);
		rowActions = new Action[]
					 { download, new Action("Button.Open", this, "download") };

		fbDelete.addAction(new Action("Button.Delete", this, "delete").setIcon("delete.png"));
		fbDelete.addAction(new Action("Button.Back", this, "show").setIcon("arrow_left.png"));
	}

	public String getProcessIconUrl()
	{
		return "app2folder.png";
	}

	public DataObject show(DataObject dobj) throws Exception
	{
		clearScreen(true, false, true);
		// Set only when unset, so later calls to show keep the directory the user moved into.
		if (home == null)
			home = new IFSFile(as400, Constants.getFolder());

		dobj.addUIObject(new Header(dobj.translate("IFSFiles", dobj.getLocale()) + " - " + home.getPath(), "screen_name"));

		createTable();

		dobj.addUIObject(searchPanel);
		dobj.addUIObject(table);

		// At the configured folder there is no level to go back to.
		back.setHidden(isRoot());
		dobj.addUIObject(fbShow);
		return dobj;
	}

	private boolean isRoot() throws Exception
	{
		// Compares path strings, building a new IFSFile for the folder so that both sides come
		// from IFSFile.getPath.
		return home.getPath().equals(new IFSFile(as400, Constants.getFolder()).getPath());
	}

	private void createTable() throws Exception
	{
		List<IFSEntry> list = new ArrayList<IFSEntry>();
		// The directory is listed again on every call, so refresh and the redraw after delete or
		// upload show the current contents.
		IFSFile[] entries = home.listFiles();
		for (int i = 0; i < entries.length; i++)
		{
			list.add(new IFSEntry(entries[i]));
		}
		table = new CollectionTable(IFSEntry.class, list, pageSize);
		table.setName("IFSFiles");
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.setMultipleSelectable();
		table.addTableRowModifier(new TableRowModifier()
		{
			public void modify(TableRow tableRow) throws Exception
			{
				// Directories cannot be selected, so confirmDelete only receives files.
				if (((IFSEntry) tableRow.getObject()).getDirectory())
					tableRow.setSelectable(false);
			}
		});
		TableHelper.createMenu(table, null, rowActions);
		searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
		table.reload();
	}

	public DataObject refresh(DataObject dobj) throws Exception
	{
		return show(dobj);
	}

	public DataObject back(DataObject dobj) throws Exception
	{
		if (!isRoot())
		{
			String path = home.getPath();
			// Cuts at the last slash, so /a/b/c becomes /a/b. Because of the isRoot check, the
			// folder itself is never left.
			home = new IFSFile(as400, path.substring(0, path.lastIndexOf('/')));
		}
		return show(dobj);
	}

	/**
	 * Opens a directory or downloads a file.
	 */
	public DataObject download(DataObject dobj) throws Exception
	{
		IFSEntry entry = (IFSEntry) TableHelper.getSelectedItem(dobj);
		Action action = dobj.getExecutedActionObject();
		if (entry.getDirectory())
		{
			// A directory becomes the new home, and the download flag is cleared so that the
			// response renders as a screen instead of a file.
			home = entry.getIFSFile();
			action.setIsDownloadAction(false);
			return show(dobj);
		}
		action.setIsDownloadAction(true);
		String filename = entry.getName();
		String contentType = "application/octet-stream";
		// The extension is matched case-insensitively, so "INVOICE.PDF" gives application/pdf;
		// unknown extensions keep application/octet-stream.
		if (filename.toLowerCase().endsWith(".pdf"))
			contentType = "application/pdf";
		else if (filename.toLowerCase().endsWith(".xml"))
			contentType = "text/xml";
		else if (filename.toLowerCase().endsWith(".txt"))
			contentType = "text/plain";
		// Reads the whole file into memory before sending it.
		BinaryObject bobj = new BinaryObject(IFSFileHelper.getBytes(entry.getIFSFile()), contentType, dobj);
		bobj.openSaveAsDialog(filename);
		return bobj;
	}

	public DataObject confirmDelete(DataObject dobj) throws Exception
	{
		files = TableHelper.getSelectedItems(table, dobj);

		clearScreen(true, false, true);

		dobj.addUIObject(new Header("Title.DeleteFiles", "screen_name"));

		ArrayList l = new ArrayList(files.length);
		for (int i = 0; i < files.length; i++)
		{
			l.add(files[i]);
		}
		// This confirmation table has no selection, menu or search, only the chosen rows.
		CollectionTable t = new CollectionTable(IFSEntry.class, l, pageSize);
		t.setName("IFSFiles");
		t.setColumnNames(NAMES);
		t.setColumnLabels(LABELS);
		t.orderByColumn(NAMES[0]);
		t.setColumnSizes(SIZES);
		t.reload();
		dobj.addUIObject(t);

		dobj.addUIObject(fbDelete);

		return dobj;
	}

	public DataObject delete(DataObject dobj) throws Exception
	{
		for (int i = 0; i < files.length; i++)
		{
			IFSEntry entry = (IFSEntry) files[i];
			// A failed deletion adds an error message naming the file, and the loop goes on with
			// the rest.
			if (!entry.getIFSFile().delete())
			{
				dobj.addUIObject(new Message(entry.getName() + " " + dobj.translate("deletion_failed", dobj.getLocale()), "error"));
			}
		}
		return show(dobj);
	}

	public DataObject importFile(DataObject dobject) throws Exception
	{
		Window window = new FileSelectWindow("import-file", "importeren").getWindow(this);
		dobject.addUIObject(window);
		return dobject;
	}

	/**
	 * Writes the uploaded file into the directory shown.
	 */
	public DataObject update(byte[] arg, DataObject dobj) throws Exception
	{
		String filename = (String) dobj.getSessionAttribute(Constants.FILE_NAME);
		// Keeps only the text after the last slash or backslash, so "C:\docs\a.pdf" becomes
		// "a.pdf". With neither separator, -1 + 1 gives index 0 and the whole name is kept.
		filename = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
		// The file is written into the directory currently shown, not the configured folder.
		IFSFileOutputStream os = new IFSFileOutputStream(as400, home.getPath() + "/" + filename);
		try
		{
			os.write(arg);
		}
		finally
		{
			// Closing in finally releases the stream even when the write throws.
			os.close();
		}
		return show(dobj);
	}

	public String getShortDescription()
	{
		return "IFSFiles";
	}

	@Override
	public DataObject finish(DataObject dataObject) throws Exception
	{
		// The connection belongs to this adapter, so it is closed before the adapter is destroyed.
		loginHelper.logout();
		destroyAdapter(dataObject);
		return showMainPage(dataObject);
	}

	/**
	 * One entry of the directory shown: a file or a directory.
	 */
	public static class IFSEntry implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * Each getter asks the host when it is called; the table columns read the name, date,
		 * time, size and directory flag through them.
		 */
		private IFSFile file;

		public IFSEntry(IFSFile file)
		{
			this.file = file;
		}

		public IFSFile getIFSFile()
		{
			return file;
		}

		public String getName()
		{
			return file.getName();
		}

		public Date getDate() throws Exception
		{
			// getDate and getTime split the same modification timestamp into the date and time
			// columns.
			return new Date(file.lastModified());
		}

		public Time getTime() throws Exception
		{
			return new Time(file.lastModified());
		}

		public long getSize() throws Exception
		{
			return file.length();
		}

		public boolean getDirectory() throws Exception
		{
			return file.isDirectory();
		}
	}
}
