/*
 * Lists the contents of the folder named by the "xmlfolder" property as a paged, sortable table of
 * ReportFile rows, and lets the user open subfolders and go back, download, rename, move, delete
 * and import files. The current folder is held in home (null means the configured top folder), and
 * the table is cached in table until a method sets it to null so that the next show rebuilds it
 * from disk. properties is loaded only in show, so show must run before any method that reads it.
 * confirmDelete stores the selection in files, and delete later works through that same array.
 */
package nl.quarara.spoolfilemanager.adapters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.ContextMenu;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TableRowMethod;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.TableRowModifier;
import nl.quarara.esp.util.Transformer;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.helpers.LogFileHelper;
import nl.quarara.spoolfilemanager.reporting.ReportFile;
import nl.quarara.spoolfilemanager.ui.FileSelectWindow;

public class FileAdapter extends Adapter
{
	private static final long serialVersionUID = -2714559200418186840L;
	public static final String PAGE = FileAdapter.class.getName();

	/**
	 * fbShow carries the buttons of the list screen; fbDelete carries the buttons of the delete
	 * confirmation screen.
	 */
	private FloatBar fbShow = new FloatBar();
	private FloatBar fbDelete = new FloatBar();

	private Action back, refresh;
	private Action importeren;

	private Action selectAll;
	/**
	 * Tracks whether select-all is on; show resets it to false whenever it builds a new table,
	 * since a fresh table starts with no rows selected.
	 */
	private boolean selected;
	
	private Action confirmDelete;

	/**
	 * Builds the context menu of each row; see FileRowMethod for how it chooses actions by
	 * position.
	 */
	protected TableRowMethod tableRowMethod = new FileRowMethod();
	/**
	 * FileRowMethod picks context actions at positions 0, 1, 3 and 4, which match download, open,
	 * rename and moveToNotProcessed here if the menu keeps this order, so reordering this array
	 * changes the row menus.
	 */
	private Action[] rowActions;
	private Action[] headerActions;

	/**
	 * A null value means the next show rebuilds the table from disk; refresh, back, delete and
	 * opening a folder all set it to null.
	 */
	private CollectionTable table = null;
	private CommonTable.SearchPanel searchPanel;

	/**
	 * NAMES, LABELS and SIZES are parallel: index i gives the column property, its label key and
	 * its width, five columns in each.
	 */
	private static final String[] NAMES =
	{ "name", "date", "time", "size", "directory" };
	
	private static final String[] LABELS =
	{ "Label.Name", "Label.Date", "Label.Time", "Label.Size", "Label.Directory" };
	
	private static final short[] SIZES =
	{ 250, 80, 70, 70, 70};

	/**
	 * Selection captured by confirmDelete and consumed by delete, so delete acts on exactly the
	 * rows shown for confirmation.
	 */
	private Object[] files;

	/**
	 * Parent of the first folder opened from the top listing; back compares against it to know
	 * when to return to the top view.
	 */
	private String root;
	/**
	 * Folder being shown; null means the "xmlfolder" folder itself.
	 */
	private ReportFile home;

	private static final int pageSize = 10;
	/**
	 * Held as a field, so every moveTo window reuses this one check box.
	 */
	private CheckBox checkBox = new CheckBox("Verplaats naar 'Niet verwerkt' ");
	private Properties properties;
	
	/**
	 * Each Action names the adapter method it calls; the constructor only wires buttons and menus,
	 * and nothing reads the disk until show.
	 */
	public FileAdapter(DataObject _dataObject) throws Exception
	{
		super(_dataObject);
		setSingleton(true);

		back = new Action("Button.Back", this, "back").setIcon("arrow_left.png");
		refresh = new Action("Button.Refresh", this, "refresh").setIcon("arrow_refresh.png");		
		importeren = new Action("import-file", this, "importFile").setIcon("arrow_refresh.png");
		confirmDelete = new Action("Button.Delete", this, "confirmDelete").setIcon("delete.png");
		
		fbShow.addAction(importeren);
		fbShow.addAction(back);
		fbShow.addAction(refresh);
		fbShow.addAction(confirmDelete);
		
		selectAll = new Action("Button.SelectAll", this, "selectAll").setIcon("tick.png");

		// download and open both call the download method; that method sets the download flag
		// itself, depending on whether the row is a folder or a file.
		Action download = new Action("Button.Download", this, "download");
		download.setIsDownloadAction(true);
		
		Action open = new Action("Button.Open", this, "download");
				
		Action rename = new Action("Button.Rename", this, "rename");
		Action moveToNotProcessed = new Action("Button.MoveToNotProcessed", this, "moveToNotProcessed");

		rowActions = new Action[]
					 { download, open, confirmDelete, rename, moveToNotProcessed };		
		headerActions = new Action[]
						{ refresh, selectAll };
		Action deleteOK = new Action("Button.Delete", this, "delete").setIcon("delete.png");
		
		fbDelete.addAction(deleteOK);
		// Back on the confirmation screen calls show, which reuses the cached table, so the list
		// returns without being reloaded from disk.
		fbDelete.addAction(new Action("Button.Back", this, "show").setIcon("arrow_left.png"));
	}
	
	public String getProcessIconUrl()
	{
		return "database.png";
	}

	public DataObject show(DataObject dobj) throws Exception
	{
		properties = Constants.getProperties();
		File rootDir = new File(properties.getProperty("xmlfolder"));
		
		// A message left in the session is shown once: ALERT gives its type (defaulting to
		// "error"), and both attributes are cleared afterwards.
		String message = (String) dobj.getSessionAttribute("MESSAGE");
		if(message != null)
		{
			String type = (String) dobj.getSessionAttribute("ALERT");
			if(type!=null)
			{
				dobj.addUIObject(new Message(message, type));
				dobj.setSessionAttribute("ALERT", null);
			}
			else {
				dobj.addUIObject(new Message(message, "error"));
			}	
			
			dobj.setSessionAttribute("MESSAGE", null);
		}
		
		clearScreen(true, false, true);
		Header header;
		if (home == null)
		{
			header = new Header(dobj.translate("Title.Files", dobj.getLocale()) + " - " + (properties.getProperty("xmlfolder")), "screen_name");
		}
		else
		{
			header = new Header(dobj.translate("Title.Files", dobj.getLocale()) + " - " + translate(home.getName()), "screen_name");
		}
		header.setHelpId("Title.Files");
		dobj.addUIObject(header);

		if(table == null)
		{
			createTable();
			selected = false;
		}
		
		if (home != null)
			dobj.addUIObject(searchPanel);

		if (selected)
			selectAll.setLabel("UnSelectAll");
		else
			selectAll.setLabel("SelectAll");
		
		dobj.addUIObject(table);
		
		// Import is offered only inside folders named exactly "Not Processed" or "Examples";
		// update writes into home, so the button must stay hidden at the top level.
		importeren.setHidden(home==null);
		if (home!=null){
			importeren.setHidden(!((home.getName().equals("Not Processed") || (home.getName().equals("Examples")))));				
		}
		// back and update read home, so back and delete are hidden at the top level, where home is
		// null.
		back.setHidden(home==null);
		confirmDelete.setHidden(home==null);
		dobj.addUIObject(fbShow);
		return dobj;
	}

	/**
	 * Builds the main table from the current folder, or from the configured folder when home is
	 * null.
	 */
	private void createTable() throws Exception
	{
		File h = null;
		if (home != null)
		{
			h = home.getFile();
		}
		table = new CollectionTable(ReportFile.class, getFiles(h), pageSize);
		table.setName(PAGE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setDisplayTransformers(new Transformer[]	{ new MyLabelTransformer() });
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.setMultipleSelectable();
		// Directory rows are made unselectable, so multiple selection, and therefore deletion,
		// covers only files.
		table.addTableRowModifier(new TableRowModifier()
		{
			public void modify(TableRow tableRow) throws Exception
			{
				Object s = tableRow.getObject();
				File file = null;
				if (s instanceof File)
				{
					file = (File) s;
				}
				else if (s instanceof ReportFile)
				{
					file = ((ReportFile) s).getFile();
				}
				if (file.isDirectory())
					tableRow.setSelectable(false);
				
			}
		});
		TableHelper.createMenu(table, headerActions, rowActions, tableRowMethod);
		// The search panel is built here with the table, but show adds it only inside a subfolder.
		searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
		table.reload();
	}

	protected boolean selectable = false;
	
	/**
	 * Lists the names in a folder, skipping "Definitions" and "Monitoring" case-insensitively, and
	 * wraps each entry in a ReportFile. Example: names "a.xml", "definitions" and "Archive" give
	 * two rows.
	 */
	private List getFiles(File file) throws Exception
	{

		ArrayList result = new ArrayList();

		if (file == null)
		{
			file = new File(properties.getProperty("xmlfolder"));
		}
		String[] files = file.list();
				
		if (files != null) // a null list means the path does not exist or is not a folder
		{
			for (int i = 0; i < files.length; i++)
			{
				if(!(files[i].equalsIgnoreCase("Definitions")|| files[i].equalsIgnoreCase("Monitoring")))
				{
					File tmpFile = new File(file, files[i]);
					result.add(new ReportFile(tmpFile));
				}
			}
		}

		return result;
	}

	/**
	 * Dropping the cached table makes show list the folder again from disk.
	 */
	public DataObject refresh(DataObject dobj) throws Exception
	{
		table = null;
		return show(dobj);
	}

	/**
	 * Flips the selection flag, applies it to every row and swaps the button label between
	 * SelectAll and UnSelectAll.
	 */
	public DataObject selectAll(DataObject dobj) throws Exception
	{
		selected = !selected;
		
		TableHelper.selectAllRows(table, dobj, selected);
		
		if (selected)
			selectAll.setLabel("UnSelectAll");
		else
			selectAll.setLabel("SelectAll");

		return show(dobj);
	}

	/**
	 * Moves home up one level, comparing path strings. Example: with root "/data/xml" and home
	 * "/data/xml/Archive/sub", the parent "/data/xml/Archive" becomes home; a second back reaches
	 * "/data/xml", which equals root, so home becomes null.
	 */
	public DataObject back(DataObject dobj) throws Exception
	{
		
		String parent = home.getFile().getParent();

		if (parent.equals(root))
		{
			home = null;
		}
		else
		{
			home = new ReportFile(new File(parent));
		}

		table = null;
		return show(dobj);
	}

	/**
	 * For a folder row, opens that folder and turns off the download flag so the response is a
	 * page. For a file row, returns its bytes with a save-as dialog.
	 */
	public DataObject download(DataObject dobj) throws Exception
	{
		ReportFile reportFile = (ReportFile) TableHelper.getSelectedItem(dobj);
		Action action = dobj.getExecutedActionObject();
		if (reportFile.getFile().isDirectory())
		{
			home = reportFile;
			// root is recorded only on the first folder entered, so it stays the top folder while
			// the user goes deeper.
			if (root == null) root = home.getFile().getParent();
			action.setIsDownloadAction(false);
			table = null;
			return show(dobj);
		}
		else{
			action.setIsDownloadAction(true);
			String filename = reportFile.getName();
			String contentType = "text/plain";
			// Only names ending in ".xml" are served as text/xml; every other file is served as
			// text/plain.
			if (filename.endsWith(".xml")){
				contentType="text/xml";
			}
			BinaryObject bobj = new BinaryObject(LogFileHelper.getBytes(reportFile.getFile()), contentType, dobj);
			bobj.openSaveAsDialog(filename);
			return bobj;
		}
	}

	/**
	 * Opens a window showing the read-only current name and a field for the new name; the inline
	 * action performs the rename and then triggers refresh.
	 */
	public DataObject rename(DataObject dobj) throws Exception
	{

		ReportFile reportFile = (ReportFile) TableHelper.getSelectedItem(dobj);
		Field oldField = new Field("old_value");
		oldField.setValue(reportFile.getName());
		oldField.setLength(40);
		oldField.setReadonly(true);

		Field newField = new Field("new_value");
		newField.setLength(40);

		Window window = new Window();
		window.setLabel("rename");

		FieldGroup fg = new FieldGroup();
		fg.add(oldField);
		fg.add(newField);

		window.add(fg);

		FloatBar floatBarRename = new FloatBar();
				
		floatBarRename.addAction(new Action("rename", this, "refresh") {
			private static final long serialVersionUID = 1L;
			private String extension ="";

			public boolean execute(DataObject _dataObject) throws Exception
			{
				File targetFolder = home == null ? new File(properties.getProperty("xmlfolder")) : home.getFile();
				
				File oldFile = new File(targetFolder, oldField.getValue());
				File newFile = new File(targetFolder, newField.getValue());
	
				// The old name's extension is added unless the new name already ends in xml or
				// csv. Example: old "report.xml" with new "summary" gives "summary.xml", while new
				// "summary.csv" is kept as typed.
				if(oldField.getValue().endsWith("xml")) extension = ".xml";
				else extension = ".csv";
				if(newFile.getName().endsWith("xml")) extension = "";
				if(newFile.getName().endsWith("csv")) extension = "";
				newFile = new File(targetFolder, newField.getValue()+ extension);
				
				// Names that resolve outside the target folder are rejected before renameTo is
				// tried, and a failed rename is raised as an exception.
				if(!isInsideFolder(targetFolder, newFile) || oldFile.renameTo(newFile) == false)
				{
					throw new Exception("Could not rename " + oldFile + " to " + newFile + extension);
				}
				window.closeWindow(_dataObject);
	
				return false;
			}
		}.setDefault(true).setIcon("textfield_rename.png"));
		window.add(floatBarRename);
		dobj.addUIObject(window);
		return dobj;
	}

	/**
	 * Works like rename, but when the check box is ticked the new file goes into "Not Processed"
	 * under the configured folder; the old file is still looked up in the current folder.
	 */
	public DataObject moveTo(DataObject dobj) throws Exception
	{

		ReportFile reportFile = (ReportFile) TableHelper.getSelectedItem(dobj);
		Field oldField = new Field("old_value");
		oldField.setValue(reportFile.getName());
		oldField.setReadonly(true);
		oldField.setLength(40);

		Field newField = new Field("new_value");
		newField.setLength(40);

		Window window = new Window();
		window.setLabel("moveTo");

		FieldGroup fg = new FieldGroup();
		fg.add(oldField);
		fg.add(newField);
		
		checkBox.setHelpId("checkBox");
		fg.add(checkBox);

		window.add(fg);

		FloatBar floatBarMoveTo = new FloatBar();

		floatBarMoveTo.addAction(new Action("moveTo", this, "refresh") {
			private static final long serialVersionUID = 1L;
			private String extension ="";
			public boolean execute(DataObject _dataObject) throws Exception
			{
				File targetFolder = home == null ? new File(properties.getProperty("xmlfolder")) : home.getFile();
				File oldFile = new File(targetFolder, oldField.getValue());
						
				if (checkBox.getValueAsBoolean()){			
					targetFolder = new File(properties.getProperty("xmlfolder") + File.separator + "Not Processed");
				}
				
				File newFile = new File(targetFolder, newField.getValue());
				
				if(oldField.getValue().endsWith("xml")) extension = ".xml";
				else extension = ".csv";
				if(newFile.getName().endsWith("xml")) extension = "";
				if(newFile.getName().endsWith("csv")) extension = "";
				newFile = new File(targetFolder, newField.getValue()+ extension);
				
				if(!isInsideFolder(targetFolder, newFile) || oldFile.renameTo(newFile) == false)
				{
					throw new Exception("Could not rename " + oldFile + " to " + newFile + extension);
				}
				window.closeWindow(_dataObject);
	
				return false;
			}
		}.setDefault(true).setIcon("arrow_right.png"));
		window.add(floatBarMoveTo);
		dobj.addUIObject(window);
		return dobj;
	}

	/**
	 * Moves the selected file, keeping its name, into "Not Processed" under the configured folder.
	 * A failed move becomes an error message, success shows "file_moved", and both paths reload
	 * the table.
	 */
	public DataObject moveToNotProcessed(DataObject dobj) throws Exception
	{
		ReportFile reportFile = (ReportFile) TableHelper.getSelectedItem(dobj);
			
		File targetFolder = new File(properties.getProperty("xmlfolder") + File.separator + "Not Processed");

		String extension ="";
		String message = "wrong-format";
		
		String newField = reportFile.getName();
		File newFile = new File(targetFolder, newField);
				
		if(reportFile.getFile().renameTo(newFile) == false)
		{
			message = "Could not rename " + reportFile.getFile() + " to " + newFile;
			dobj.addUIObject(new Message(message,"error"));
			return refresh(dobj);
		}
		dobj.addUIObject(new Message("file_moved", "confirm"));
		return refresh(dobj);
	}

	/**
	 * Saves the current selection into files and replaces the list with a read-only confirmation
	 * table and the delete buttons.
	 */
	public DataObject confirmDelete(DataObject dobj) throws Exception
	{
		files = TableHelper.getSelectedItems(table, dobj);

		clearScreen(true, false, true);

		dobj.addUIObject(new Header("Title.DeleteFiles", "screen_name"));

		dobj.addUIObject(createConfirmationTable());
		
		dobj.addUIObject(fbDelete);
		
		return dobj;
	}

	/**
	 * Builds the confirmation copy of the selection without a menu, display transformer or row
	 * selection, so it cannot change what delete will act on.
	 */
	private CollectionTable createConfirmationTable() throws Exception
	{
		ArrayList l = new ArrayList(files.length);
		for (int i = 0; i < files.length; i++)
		{
			l.add(files[i]);
		}
		CollectionTable t = new CollectionTable(ReportFile.class, l, pageSize);
		t.setName(PAGE);
		t.setColumnNames(NAMES);
		t.setColumnLabels(LABELS);
		t.orderByColumn(NAMES[0]);
		t.setColumnSizes(SIZES);
		t.setSortable(true);

		t.reload();
		return t;
	}

	/**
	 * Deletes each confirmed file and reports every failure without stopping the loop. File.delete
	 * fails on a folder that is not empty.
	 */
	public DataObject delete(DataObject dobj) throws Exception
	{
		for (int i = 0; i < files.length; i++)
		{
			ReportFile reportFile = (ReportFile) files[i];
			if (!reportFile.getFile().delete())
			{
				dobj.addUIObject(new Message(reportFile.getName() + " " + dobj.translate("deletion_failed",dobj.getLocale()), "error"));
			}
		}
		table = null;
		return show(dobj);
	}

	public String getDescription()
	{
		return translate("Process.Files");
	}

	public String getShortDescription()
	{
		return "Process.Files.short";
	}

	/**
	 * Opens the upload window; the uploaded bytes arrive later through update.
	 */
	public DataObject importFile(DataObject dobject) throws Exception
	{
		Window window = new FileSelectWindow("import-file", "importeren").getWindow(this);
		dobject.addUIObject(window);
		return dobject;
	}

	/**
	 * Writes the uploaded bytes into the current folder, under the name stored in the "FileName"
	 * session attribute. An existing file with that name is overwritten, and names that resolve
	 * outside the folder are refused.
	 */
	public DataObject update(byte[] arg, DataObject dobj) throws Exception
	{
		File targetFolder = home.getFile();
		String filename = (String) dobj.getSessionAttribute("FileName");
		File file = new File(targetFolder, filename);
		if (!isInsideFolder(targetFolder, file))
		{
			throw new Exception("Could not write " + file);
		}
		try (OutputStream os = new FileOutputStream(file))
		{
			os.write(arg);
		}
		return refresh(dobj);
	}

	/**
	 * Canonical paths resolve ".." and links before the prefix test. The separator is appended so
	 * that "/data/xml" does not match "/data/xmlother/f".
	 */
	private static boolean isInsideFolder(File folder, File file) throws IOException
	{
		String base = folder.getCanonicalPath();
		if (!base.endsWith(File.separator))
			base = base + File.separator;
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * File rows get download, rename and move actions; folder rows get the single open action at
	 * index 1, shown with a folder icon.
	 */
	private class FileRowMethod implements TableRowMethod, Serializable
	{

		private static final long serialVersionUID = 5587843220765380751L;

		public void postprocesCreatedRow(TableRow tr, ContextAction[] contextActions) throws Exception
		{
			
			ReportFile reportFile = (ReportFile) tr.getObject();

			int i = 0;
			if (reportFile.getFile().isDirectory())
				i = 1;

			ContextMenu cm = new ContextMenu();
			if (i == 0) // download plus rename plus move to Not Processed
			{
				ContextAction rowAction = new ContextAction(contextActions[i].getName());
				rowAction.setAdapter(contextActions[i].getPageid());
				rowAction.setMethod(contextActions[i].getMethod());
				rowAction.setIsDownloadAction(true).setIcon("arrow_down.png");

				ContextAction rowAction2 = new ContextAction(contextActions[3].getName());
				rowAction2.setAdapter(contextActions[3].getPageid());
				rowAction2.setMethod(contextActions[3].getMethod());
				rowAction2.setIcon("textfield_rename.png");
				
				ContextAction rowAction3 = new ContextAction(contextActions[4].getName());
				rowAction3.setAdapter(contextActions[4].getPageid());
				rowAction3.setMethod(contextActions[4].getMethod());
				rowAction3.setIcon("arrow_right.png");

				cm.addContextMenuItem(rowAction);
				cm.addContextMenuItem(rowAction2);
				cm.addContextMenuItem(rowAction3);
				tr.setContextMenu(cm);
			}
			else
			{
				ContextAction rowAction = new ContextAction(contextActions[i].getName());
				rowAction.setAdapter(contextActions[i].getPageid());
				rowAction.setMethod(contextActions[i].getMethod());

				rowAction.setIcon("folder_open.png");

				cm.addContextMenuItem(rowAction);
				tr.setContextMenu(cm);
			}
		}
	}

	/**
	 * Replaces a few known folder names with their display labels and returns every other value
	 * unchanged; null becomes an empty string.
	 */
	public class MyLabelTransformer implements Transformer
	{

		private static final long serialVersionUID = 2578127052012458995L;

		public Object transform(Object o)
		{
			if (o == null)
				return "";

			String label = (String) o;
			if (label.equals("Processed")) return "Verwerkt";
			if (label.equals("PreProcessing")) return "Aanlevering";
			if (label.equals("NotProcessed")) return "Niet verwerkt";
			if (label.equals("Archive")) return "Archief";
			if (label.equals("Errors")) return "Fouten";
			return o;
		}
	}
}
