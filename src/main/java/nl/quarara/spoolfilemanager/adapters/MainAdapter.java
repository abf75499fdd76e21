/*
 * Runs the main spooled-file screen. It lists the user's spooled files in a sortable, searchable
 * table and offers actions to export, mail, print, validate and delete them. Toolbar and row
 * actions name public methods of this class, and the UI framework calls those methods with the
 * current DataObject. Each access to the host system sits between loginHelper.login() and
 * logout(). The table is built once and cached until refresh() clears it. The chosen rows are kept
 * in instance fields (extendedSpooledFileInfo, splfInfo, files, letterPaperName) from the call
 * that opens a window to the call its OK button triggers, so those methods must run in that order.
 */
package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.ObjectDescription;
import com.ibm.as400.access.ObjectList;
import com.ibm.as400.access.SpooledFile;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;

import javax.imageio.ImageIO;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.layout.ESPGridLayout;
import nl.quarara.esp.layout.ESPGridLayoutConstraints;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.EmailWindow;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.mail.Attachment;
import nl.quarara.mail.MailHelper;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.ExtendedSpooledFileInfo;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.TextFile;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.language.LanguageHelper;
import nl.quarara.spoolfilemanager.ui.MenuBarHelper;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.ContentUnderPdf;
import nl.quarara.util.NameValuePair;
import nl.quarara.util.SpooledFileConverter;
import nl.quarara.util.SpooledFileInfo;

import org.jpedal.PdfDecoder;

/**
 * Marked as a singleton in the constructor, so the cached table, the selections and the open
 * windows stay on this one instance across requests.
 */
public class MainAdapter extends SpoolfileManagerAdapter
{
	private static final long serialVersionUID = 8157525675262958918L;
	/**
	 * Session keys: MESSAGE holds text that show() displays once, and ALERT optionally holds its
	 * message type; without ALERT the type is "error".
	 */
	public static final String MESSAGE = "MESSAGE";
	public static final String ALERT = "ALERT";

	/**
	 * Read from the QueueLibrary and QueueName properties; stored database data is attached only
	 * to spooled files that sit in this exact output queue.
	 */
	protected String library;
	protected String queue;

	protected LoginHelper loginHelper;
	/**
	 * Every stored SpooledFileData record, reloaded in createTable and deleteAll;
	 * getSpooledFileData removes each record it matches, so afterwards only unmatched records
	 * remain.
	 */
	protected Collection dataCollection;
	protected Action[] rowActions;
	protected Action[] headerActions;

	/**
	 * fbShow is the main toolbar; fbDelete holds the OK and Back buttons of the delete
	 * confirmation screen.
	 */
	protected FloatBar fbShow = new FloatBar();
	protected FloatBar fbDelete = new FloatBar();

	private CommonTable.SearchPanel searchPanel;

	protected CollectionTable table;
	
	private static final String NAME = "main";
	/**
	 * Bean property paths of ExtendedSpooledFileInfo, index-parallel to LABELS and SIZES (26
	 * entries each); NAMES[0] is the initial sort column.
	 */
	private static final String[] NAMES =
	{
			"reportName", 
			"application",
			"environment",
			"documentType",
			"documentDate",
			"companyId",
			"ledgerType",
			"ledgerPartnerId",
			"ledgerPartnerName",
			"mailTo",
			"mailFrom",
			"language",
			"invoiceId",
			"reminderNumber",
			"spooledFileInfo.spoolfileName",
			"spooledFileInfo.outQueue",
			"spooledFileInfo.outQueueLibrary",
			"spooledFileInfo.state",
			"spooledFileInfo.pages",
			"spooledFileInfo.copies",
			"spooledFileInfo.date",
			"spooledFileInfo.time",
			"spooledFileInfo.jobName",
			"spooledFileInfo.jobNumber",
			"spooledFileInfo.jobUser", 
			"spooledFileInfo.splfNumber"
	};
	private static final String[] LABELS =
	{
			"reportName",
			"application",
			"environment",
			"documentType",
			"documentDate",
			"companyId",
			"ledgerType",
			"ledgerPartnerId",
			"ledgerPartnerName",
			"mailTo",
			"mailFrom",
			"language",
			"invoiceId",
			"reminderNumber",
			"spoolfileName",
			"outQueue",
			"library",
			"state",
			"pages",
			"copies",
			"date",
			"time",
			"jobName",
			"jobNumber",
			"user", 
			"splfNumber"
	};
	/**
	 * The ten columns shown in the main table; the delete confirmation table sets no display list
	 * and shows all columns.
	 */
	private static final String[] DISPLAY =
	{
			"spooledFileInfo.spoolfileName",
			"spooledFileInfo.outQueue",
			"spooledFileInfo.state",
			"spooledFileInfo.pages",
			"spooledFileInfo.copies",
			"spooledFileInfo.date",
			"spooledFileInfo.time",
			"spooledFileInfo.jobName",
			"spooledFileInfo.jobNumber",
			"spooledFileInfo.splfNumber"
	};

	private static final short[] SIZES =
	{ 120, 60, 60, 60, 70, 60, 60, 60, 200, 200, 200, 60, 60, 60, 100, 100, 100, 50, 50, 50, 70, 70, 100, 70, 100, 50 };

	private static final String PDF = "PDF";
	private static final String MAIL = "MAIL";

	/**
	 * The row chosen when an options window opened; saveAsPdf, sendAsMail and the mail window
	 * callbacks read it later.
	 */
	private SpooledFileInfo splfInfo;
	private ExtendedSpooledFileInfo extendedSpooledFileInfo;
	/**
	 * The selection held from confirmDelete or validate until delete() runs on it.
	 */
	protected Object[] files;

	private Dialog confirm;

	private Window optionsWindow;
	private EmailWindow emailWindow;
	private ComboBox letterPaperName;
	private CheckBox mail;
	private CheckBox urgent;
	private CheckBox delete;
	private FieldGroup mailGroup;
	/**
	 * These mail fields are instance fields reused by every showOptions(DataObject) call, so their
	 * values are reset or overwritten there rather than built fresh.
	 */
	private Field mailTo = new Field("to");
	private Field mailCC = new Field("tocc");

	private Field mailFrom = new Field("from");
	private Field subject = new Field("subject");
	private TextArea body = new TextArea("");
	private TextFile textFile;
	private Window jpegWindow;
	private String pdfFileName;
	private String jpegFileName;

	
	/**
	 * @param dataObject
	 * @throws Exception
	 */
	public MainAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);
		// One adapter instance serves all calls, which the cached state below depends on.
		setSingleton(true);
		// Without database properties nothing is set up and loginHelper stays null; show() then
		// redirects to the database configuration page before any field is used.
		if (DBPropertiesHelper.dbPropertiesProvided())
		{
			Properties props = Constants.getProperties();
			library = props.getProperty("QueueLibrary");
			queue = props.getProperty("QueueName");
			
			// Host system name and credentials come from the session, so a login must have stored
			// them there beforehand.
			String system = (String)getSessionAttribute("as400");
			String user = (String)getSessionAttribute("user");
			String password = (String)getSessionAttribute("password");
			loginHelper = new LoginHelper(system, user, password);
			
			// Admins and other users get different menu bars.
			setMenuBar(dataObject,MenuBarHelper.getMenuBar(loginHelper.userIsAdmin(),dataObject));
			
			initialize(dataObject);
			
		}
	}

	/**
	 * @param dataObject
	 * @throws Exception
	 */
	protected void initialize(DataObject dataObject) throws Exception
	{
		// Builds the action sets once; each Action names the method of this class it invokes.
		Action showAction = new Action("refresh", this, "refresh").setIcon("arrow_refresh.png");
		fbShow.addAction(showAction);
		// Only admins can switch to another user's spooled files, through selectUser.
		if (loginHelper.userIsAdmin()){
			fbShow.addAction(new Action("Button.Users",this,"selectUser").setIcon("group.png"));
		}
		Action pdf = new Action("saveAsPdf", this, "savePdfOptions").setIcon("page_white_acrobat.png");
		// Download actions return a BinaryObject instead of a screen.
		pdf.setIsDownloadAction(true);
		Action text = new Action("saveAsText", this, "saveAsText").setIcon("disk.png");
		text.setIsDownloadAction(true);
		Action mail = new Action("mail", this, "saveMailOptions").setIcon("email.png");
		Action print = new Action("Button.Print", this, "print").setIcon("printer.png");
		print.setIsDownloadAction(true);
		Action delete = new Action("delete", this, "confirmDelete").setIcon("delete.png");
		fbShow.addAction(pdf);
		fbShow.addAction(text);
		fbShow.addAction(mail);
		fbShow.addAction(print);
		fbShow.addAction(delete);
		// Delete-all is offered only on the toolbar, never in the row menu.
		fbShow.addAction(new Action("deleteAll", this, "confirmDeleteAll"));
		// An Exit button appears only when this adapter is not the main page.
		if (!isMain(dataObject))
		{
			fbShow.addAction(new Action("Button.Exit", this, "finish"));
		}
		// The table header menu offers only refresh.
		headerActions = new Action[]
		{ showAction };
		Action validate = new Action("validate", this, "validate").setIcon("page_white_check.png");
		// The property test ignores case, so "TRUE" also adds the Word and Excel row actions.
		if ("true".equalsIgnoreCase(Constants.getProperties().getProperty("officedownloadoptions")))
		{
			Action saveForWord = new Action("saveForWord", this, "saveForWord").setIcon("disk.png");
			Action saveForExcel = new Action("saveForExcel", this, "saveForExcel").setIcon("disk.png");
			saveForWord.setIsDownloadAction(true);
			saveForExcel.setIsDownloadAction(true);
			rowActions = new Action[]
			{ pdf, text, mail, saveForWord, saveForExcel, print, validate, delete };
		}
		else
		{
			rowActions = new Action[]
			{ pdf, text, mail, print, validate, delete };
		}
		// On the confirmation screen, OK runs delete() on the stored selection and Back returns to
		// show().
		fbDelete.addAction(new Action("OK", this, "delete"));
		fbDelete.addAction(new Action("Button.Back", this, "show"));
	}

	public DataObject show(DataObject dataObject) throws Exception
	{
		// Redirects to the database configuration page, which returns to "main" afterwards.
		if (!DBPropertiesHelper.dbPropertiesProvided()){
			dataObject.addUIObject(new RedirectAction(DBConfigAdapter.PAGE,"main"));
			return(dataObject);
		}

		clearScreen(true, true);

		// Taken from the session unless an admin has already chosen another user through setUser.
		if (userName == null) userName = (String)getSessionAttribute("user");

		// A pending message is shown once and then cleared from the session; its type comes from
		// ALERT when that is set, otherwise it is shown as an error.
		String message = (String) dataObject.getSessionAttribute(MESSAGE);
		if (message != null)
		{
			String type = (String) dataObject.getSessionAttribute(ALERT);
			if (type != null)
			{
				dataObject.addUIObject(new Message(message, type));
				dataObject.setSessionAttribute(ALERT,null);
			}
			else
			{
				dataObject.addUIObject(new Message(message,"error"));
			}
			dataObject.setSessionAttribute(MESSAGE, null);
		}

		dataObject.addUIObject(getHeader());
		Header h = getSubHeader();
		if (h!=null){
			dataObject.addUIObject(h);
		}
		
		// The password-expiry notice is also shown only once.
		String password = (String) getSessionAttribute("password_expires");
		if (password!=null){
			dataObject.addUIObject(new Message(password));
			dataObject.setSessionAttribute("password_expires", null);
		}

		// The table is rebuilt only after refresh() has nulled it; otherwise the cached table
		// keeps its paging and sorting and only its selections are cleared.
		if (table == null)
		{
			createTable();
		}
		else
		{
			table.undoSelections();
		}

		// searchPanel is created together with the table in createTable, so this line depends on
		// that call having run at least once.
		dataObject.addUIObject(searchPanel);
		dataObject.addUIObject(table);
		dataObject.addUIObject(fbShow);
		return dataObject;
	}

	/**
	 * Protected so subclasses can replace the screen titles.
	 */
	protected Header getHeader() throws Exception{
		return new Header("work_with_spoolfiles","screen_name",null);
	}
	
	protected Header getSubHeader() throws Exception{
		// No sub-header is shown until a user name is known.
		if (userName!=null){
			return new Header(userName,"sub_screen_name",null);
		}else {
			return null;
		}
	}
	
	/**
	 * @throws Exception
	 */
	private void createTable() throws Exception
	{
		// The host connection is needed only to list spooled files, so it is closed before the
		// database work starts.
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		Collection splfdata = getSpooledFiles(as400);
		loginHelper.logout();
		
		
		// Loads every stored record so that each listed spooled file can be matched against it in
		// memory.
		dataCollection = SpooledFileDataManagerFactory.getInstance().getCollection(QueryFactory.create());
		ArrayList splF = new ArrayList(splfdata.size());

		Iterator iter = splfdata.iterator();
		while (iter.hasNext())
		{
			SpooledFileInfo splf = (SpooledFileInfo) iter.next();
			SpooledFileData sfd = null;
			// Only files in the configured queue and library are looked up; for example, a file in
			// another queue gets an ExtendedSpooledFileInfo with no document data.
			if (library != null && library.equals(splf.getOutQueueLibrary()) && queue != null && queue.equals(splf.getOutQueue()))
			{
				sfd = getSpooledFileData(splf);
			}
			if (sfd != null)
			{
				splF.add(new ExtendedSpooledFileInfo(splf, sfd.getData()));
			}
			else
			{
				splF.add(new ExtendedSpooledFileInfo(splf));
			}
		}
		
		// Called after matching, when dataCollection holds only the records that no listed spooled
		// file claimed.
		deleteSpooledFileData();
		
		// Rows per page come from Constants.NUMBEROFTABLEROWS; setMultipleSelectable adds the
		// checkboxes that TableHelper.getSelectedItems reads.
		table = new CollectionTable(ExtendedSpooledFileInfo.class, splF, Constants.NUMBEROFTABLEROWS);
		table.setName(NAME);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.setColumnsToDisplay(DISPLAY);
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.setMultipleSelectable();
		TableHelper.createMenu(table, headerActions, rowActions);
		// The search panel is bound to this table and is replaced whenever the table is rebuilt.
		searchPanel = table.createSearch(true, true, true);
		table.reload();
	}

	protected Collection getSpooledFiles(AS400Enhanced as400) throws Exception{
		// When no user was chosen, the signed-on user id is stored, so the sub-header shows it
		// from then on.
		if (userName == null) {
			userName = as400.getUserId();
		}
	    return SpooledFileConverter.getSpoolFileList(as400, userName);
	}

	/**
	 * @param splf
	 * @return
	 * @throws Exception
	 */
	private SpooledFileData getSpooledFileData(SpooledFileInfo splf) throws Exception
	{
		// Finds the stored record for a spooled file by job name, job user, job number and spooled
		// file number, all four together.
		SpooledFileData sfd;
		Iterator iter = dataCollection.iterator();
		while (iter.hasNext())
		{
			sfd = (SpooledFileData) iter.next();
			// The database names are trimmed before comparing; the job number is parsed from a
			// string, so a non-numeric job number throws NumberFormatException.
			if (sfd.getJobName().trim().equals(splf.getJobName()) && sfd.getUserName().trim().equals(splf.getJobUser()) && sfd.getJobNumber() == Integer
					.parseInt(splf.getJobNumber()) && sfd.getSpooledFileNumber() == splf.getSplfNumber())
			{
				// Removing the match means each record is claimed at most once and what is left of
				// dataCollection is unmatched.
				iter.remove();
				return sfd;
			}
		}
		return null;
	}

	/**
	 * @throws Exception
	 */
	protected void deleteSpooledFileData() throws Exception{}
	
	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject savePdfOptions(DataObject dataObject) throws Exception
	{
		return showOptions(PDF, dataObject);
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject saveMailOptions(DataObject dataObject) throws Exception
	{
		return showOptions(MAIL, dataObject);
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject showOptions(String pdfOrMail, DataObject dataObject) throws Exception
	{
		// A row-menu click (getSelectedItem) takes precedence; otherwise exactly one ticked row is
		// required, no selection leaves the screen unchanged, and several rows produce a message.
		extendedSpooledFileInfo = (ExtendedSpooledFileInfo) TableHelper.getSelectedItem(dataObject);
		if (extendedSpooledFileInfo == null)
		{
			Object[] selected = TableHelper.getSelectedItems(table,dataObject);
			if (selected.length == 0)
				return dataObject;
			else if (selected.length > 1)
			{
				dataObject.addUIObject(new Message("OnlyOneSelectionAllowed"));
				return dataObject;
			}
			extendedSpooledFileInfo = (ExtendedSpooledFileInfo) selected[0];
		}
		splfInfo = extendedSpooledFileInfo.getSpooledFileInfo();
		optionsWindow = new Window();
		optionsWindow.setLabel("options");
		letterPaperName = new ComboBox("LetterPaper");
		letterPaperName.setWidth("300");
		ESPGridLayout grid = new ESPGridLayout();
		grid.setColumnWidths(new short[]
		{ 100, 300, 100 });
		grid.add(letterPaperName, 0, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		
		grid.add(new Action("preview",this,"showPdfasJpeg"), 0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		
		optionsWindow.add(grid);
		// The value "none" maps to "", which createPdf reads as no template.
		letterPaperName.addOption("none", "");
		
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		// Templates are the files in the templates folder under the configured IFS "folder".
		IFSFile templates = new IFSFile(as400,Constants.getProperties().getProperty("folder")+"/templates");
		IFSFile[] files = templates.listFiles();
		loginHelper.logout();
		
		// Only names ending in lowercase ".pdf" are offered, so "invoice.pdf" is listed and
		// "invoice.PDF" is not; each name is used as both label and value.
		for (int i=0;i<files.length;i++){
			IFSFile file = files[i];
			if (file.getName().endsWith(".pdf")){
				letterPaperName.addOption(file.getName(),file.getName());
			}
		}
		// The template linked to this document is preselected only if it appears among the listed
		// options.
		String contentUnder= SpooledFileHandler.getContentUnder(extendedSpooledFileInfo, as400);
		if (contentUnder != null && letterPaperName.getOptionByValue(contentUnder) != null)
		{
			letterPaperName.setSelectedOptionValue(contentUnder);
		}

		Action ok = new Action();
		// The PDF variant downloads the result through saveAsPdf; the mail variant opens the
		// e-mail window through sendAsMail.
		if (PDF.equals(pdfOrMail))
		{
			ok = new Action("OK", this, "saveAsPdf").setIcon("tick.png");
			ok.setIsDownloadAction(true);
			ok.setValidationEnabled(true);
		}
		else
		{
			ok = new Action("Mail", this, "sendAsMail").setIcon("email.png");
		}
		ok.setDefault(true);
		optionsWindow.add(ok);
		dataObject.addUIObject(optionsWindow);
		return dataObject;
	}

	public DataObject saveAsPdf(DataObject dataObject) throws Exception
	{
		// Uses the template and spooled file that showOptions stored, so it only works after that
		// window was opened.
		optionsWindow.closeWindow(dataObject);
		BinaryObject bo = new BinaryObject(createPdf(letterPaperName.getSelectedOptionValue(), splfInfo), "application/pdf", dataObject);
		
		String fileName;
		// The download is named after the report name when there is one, else after the spooled
		// file name, with ".pdf" appended.
		if (extendedSpooledFileInfo.getReportName()!=null){
			fileName = extendedSpooledFileInfo.getReportName();
		}else {
			fileName = extendedSpooledFileInfo.getSpooledFileInfo().getSpoolfileName();
		}
		
		bo.openSaveAsDialog(fileName+".pdf");
		return bo;
	}

	public DataObject sendAsMail(DataObject dataObject) throws Exception
	{
		// Closes the options window and builds an e-mail window with the PDF attached; the actual
		// sending and cleanup happen in the window's own callbacks.
		optionsWindow.closeWindow(dataObject);
		
		String docName;
		if (extendedSpooledFileInfo.getReportName()!=null){
			docName = extendedSpooledFileInfo.getReportName();
		}else {
			docName = extendedSpooledFileInfo.getSpooledFileInfo().getSpoolfileName();
		}
		// A ".pdf" suffix is added only when none is present; for example "INV123 " becomes
		// "INV123.pdf", while "report.PDF" stays as it is.
		if (!docName.endsWith(".pdf") && !docName.endsWith(".PDF")){
			docName = docName.trim()+".pdf";
		}
		String subject = "";
		String body = "";
		loginHelper.login();
		// Subject and body come from the text file for the document's company, type, language and
		// reminder number; both stay empty when no text file is found.
		textFile = TextFile.getTextFile(extendedSpooledFileInfo.getCompanyId(), extendedSpooledFileInfo.getDocumentType(), extendedSpooledFileInfo.getLanguage(), extendedSpooledFileInfo.getReminderNumber(), loginHelper.getAs400(),false);
		loginHelper.logout();
		if (textFile != null)
		{
			subject = textFile.getSubject();
			body = textFile.getBody();
		}
		Attachment[] attachs = new Attachment[1];
		attachs[0] = new Attachment(docName, "application/pdf", createPdf(letterPaperName.getSelectedOptionValue(), splfInfo));
		StringBuffer sb = new StringBuffer();
		// Each line of the body becomes one HTML paragraph; for example "Dear\nSee attached"
		// becomes "<p>Dear</p><p>See attached</p>", and an empty body gives "<p></p>".
		String[] paras = body.split("\\n");
		for (int i=0;i<paras.length;i++){
			sb.append("<p>");
			sb.append(paras[i]);
			sb.append("</p>");
		}
		// Sender and recipient are prefilled from the document data.
		emailWindow = new EmailWindow(extendedSpooledFileInfo.getMailFrom(), extendedSpooledFileInfo.getMailTo(), true, false, subject, attachs, sb.toString() )
		{
			
			private static final long serialVersionUID = 9071076439373881765L;

			public MailHelper getMailHelper()
			{
				// Any failure building the mail helper is logged and null is returned.
				try
				{
					return new MailHelper(Constants.getMailServer(), "" + Constants.getMailPort());
				}
				catch (Exception e)
				{
					Log.debug("MailHelper problem - check mailserver/port settings");
					return null;
				}
			}

			public void postSendEmail() throws Exception
			{
				// Runs after a successful send, and only for documents with a company id: it
				// archives the sent PDF and removes the spooled file.
				if (extendedSpooledFileInfo.getCompanyId() != null)
				{
					loginHelper.login();
					AS400 as400 = loginHelper.getAs400();
					loginHelper.logout();
					
					// The PDF is generated again here rather than reused from the attachment.
					byte[] data = createPdf(letterPaperName.getSelectedOptionValue(), splfInfo);
					SpooledFileHandler.archiveDocument(extendedSpooledFileInfo, as400, getToAddressField().getValue(), 
							getFromAddressField().getValue(),data);

					//identify spooled file
					String name = splfInfo.getSpoolfileName();
					int number = splfInfo.getSplfNumber();
					String jobName = splfInfo.getJobName();
					String jobUser = splfInfo.getJobUser();
					String jobNumber = splfInfo.getJobNumber();
					String jobSysName = as400.getSystemName();
					String createDate = splfInfo.getDateAsString();
					String createTime = splfInfo.getTime();
					// The spooled file is addressed by its full identity, including the system
					// name and its creation date and time.
					SpooledFile spooledFile = new SpooledFile(as400, name, number, jobName, jobUser, jobNumber, jobSysName, createDate, createTime);

					//identify spooled file data
					SpooledFileData sfd = null;
					// The database key uses the same four parts that getSpooledFileData matches
					// on; the job number string must be numeric.
					SpooledFileDataPK key = new SpooledFileDataPK();
					key.setJobName(jobName);
					key.setUserName(jobUser);
					key.setJobNumber(Integer.parseInt(jobNumber));
					key.setSpooledFileNumber(number);
					// A missing record leaves sfd null, and deleteSpoolFile then receives null.
					try {
						sfd = SpooledFileDataManagerFactory.getInstance().findByPrimaryKey(key);
					} catch (FinderException fex) {
						//no stored data for this spooled file
					}					
					SpooledFileHandler.deleteSpoolFile(spooledFile, sfd);
				}
			}
		};
		dataObject.addUIObject(emailWindow);
		return dataObject;
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject saveAsText(DataObject dataObject) throws Exception
	{
		// Uses the same single-selection rules as showOptions.
		extendedSpooledFileInfo = (ExtendedSpooledFileInfo) TableHelper.getSelectedItem(dataObject);
		if (extendedSpooledFileInfo == null)
		{
			Object[] selected = TableHelper.getSelectedItems(table,dataObject);
			if (selected.length == 0)
				return dataObject;
			else if (selected.length > 1)
			{
				dataObject.addUIObject(new Message("OnlyOneSelectionAllowed"));
				return dataObject;
			}
			extendedSpooledFileInfo = (ExtendedSpooledFileInfo) selected[0];
		}
		splfInfo = extendedSpooledFileInfo.getSpooledFileInfo();

		// The converted text is encoded with the platform default charset.
		BinaryObject bo = new BinaryObject(SpooledFileConverter.cvtToText(splfInfo).toString().getBytes(), "text/plain", dataObject);
		String fileName;
		if (extendedSpooledFileInfo.getReportName()!=null){
			// The report name is translated for the request locale before ".txt" is appended.
			fileName = LanguageHelper.getString(extendedSpooledFileInfo.getReportName(), dataObject.getLocale())+".txt";
		}else {
			fileName = extendedSpooledFileInfo.getSpooledFileInfo().getSpoolfileName()+".txt";
		}
		bo.openSaveAsDialog(fileName);
		return bo;
	}

        /**
         * @param dataObject
         * @return
         * @throws Exception
         */
        public DataObject saveForWord(DataObject dataObject) throws Exception
        {
                // Only a row-menu selection is read here; the content is the same plain text as
                // saveAsText, offered under a ".doc" name.
                extendedSpooledFileInfo = (ExtendedSpooledFileInfo) TableHelper.getSelectedItem(dataObject);
                splfInfo = extendedSpooledFileInfo.getSpooledFileInfo();
                BinaryObject bo = new BinaryObject(SpooledFileConverter.cvtToText(splfInfo).toString().getBytes(), "text/plain", dataObject);
                String fileName;
                if (extendedSpooledFileInfo.getReportName()!=null){
                        fileName = LanguageHelper.getString(extendedSpooledFileInfo.getReportName(), dataObject.getLocale())+".doc";
                }
                else {
                        fileName = extendedSpooledFileInfo.getSpooledFileInfo().getSpoolfileName()+".doc";
                }
                bo.openSaveAsDialog(fileName);
                return bo;
        }

        /**
         * @param dataObject
         * @return
         * @throws Exception
         */
        public DataObject saveForExcel(DataObject dataObject) throws Exception
        {
                // Same plain text again, offered under a ".csv" name.
                extendedSpooledFileInfo = (ExtendedSpooledFileInfo) TableHelper.getSelectedItem(dataObject);
                splfInfo = extendedSpooledFileInfo.getSpooledFileInfo();
                BinaryObject bo = new BinaryObject(SpooledFileConverter.cvtToText(splfInfo).toString().getBytes(), "text/plain", dataObject);
                String fileName;
                if (extendedSpooledFileInfo.getReportName()!=null){
                        fileName = LanguageHelper.getString(extendedSpooledFileInfo.getReportName(), dataObject.getLocale())+".csv";
                }
                else {
                        fileName = extendedSpooledFileInfo.getSpooledFileInfo().getSpoolfileName()+".csv";
                }
                bo.openSaveAsDialog(fileName);
                return bo;
        }

	/**
	 * @return
	 * @throws Exception
	 */
	private byte[] createPdf(String letterPaperName, SpooledFileInfo splfInfo) throws Exception
	{
		// An empty template name yields portrait=false and letter=false and converts without a
		// template; a template's LetterPaper record sets portrait to the inverse of its landscape
		// flag and sets letter.
		boolean portrait = letterPaperName.length() > 0;
		boolean letter = false;
		if (portrait)
		{
			// Every template file that is chosen needs a LetterPaper record keyed by its file
			// name.
			LetterPaper lP = LetterPaperManagerFactory.getInstance().findByPrimaryKey(letterPaperName);
			portrait = !lP.getLandscape();
			letter = lP.getLetter();
		}

		byte[] data;
		if (letterPaperName.length() == 0)
		{
			data = SpooledFileConverter.cvtToPdf(splfInfo, portrait, letter, null);
		}
		else
		{
			String fileName = Constants.getProperties().getProperty("folder")+"/templates"+"/"+letterPaperName;
			loginHelper.login();
			AS400Enhanced as400 = loginHelper.getAs400();
			byte[] contentunder = IFSFileHelper.getBytes(as400, fileName);
			
			// The template bytes go to the converter in both orientations; only portrait output
			// then receives the extra overlay below.
			data = SpooledFileConverter.cvtToPdf(splfInfo, portrait, letter, contentunder);
			loginHelper.logout();
			if (portrait)
			{
				// Both margins default to 20 when the properties are missing; a non-numeric value
				// throws NumberFormatException.
				int leftmargin = 20;
				if (Constants.getProperties().getProperty("leftmargin")!=null){
					leftmargin = Integer.parseInt(Constants.getProperties().getProperty("leftmargin"));
				}				
				int topmargin = 20;
				if (Constants.getProperties().getProperty("topmargin")!=null){
					topmargin = Integer.parseInt(Constants.getProperties().getProperty("topmargin"));
				}
				data = new ContentUnderPdf().createPdf(data,null,contentunder,leftmargin,topmargin);
			}
		}
		return data;
	}

	public DataObject print(DataObject dataObject) throws Exception
	{
		// Prints every ticked row, so nothing happens when none are ticked.
		Object[] selected = TableHelper.getSelectedItems(table,dataObject);
		if (selected.length == 0)
			return dataObject;
		// Clears the selections so they do not carry over to the next action.
		table.undoSelections();
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		byte[][] allPdfs = new byte[selected.length][];
		for (int i = 0; i < selected.length; i++)
		{
			extendedSpooledFileInfo = (ExtendedSpooledFileInfo) selected[i];
			String contentUnder = SpooledFileHandler.getContentUnder(extendedSpooledFileInfo, as400);
			// Each document gets its own linked template, and no template ("") when none is
			// linked.
			allPdfs[i] = createPdf(contentUnder == null ? "" : contentUnder, extendedSpooledFileInfo.getSpooledFileInfo());
		}
		loginHelper.logout();
		// All PDFs are merged into one document that is sent without a save-as dialog.
		BinaryObject bo = new BinaryObject(SpooledFileConverter.concatenatePdfs(allPdfs), "application/pdf", dataObject);
		bo.noSaveAsDialog();
		return bo;
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject confirmDelete(DataObject dataObject) throws Exception
	{
		// The selection is stored in files so that delete() can act on it after the confirmation
		// screen.
		files = TableHelper.getSelectedItems(table,dataObject);
		clearScreen(true, false, true);

		dataObject.addUIObject(new Header("delete", "screen_name"));
		dataObject.addUIObject(createConfirmationTable());
		dataObject.addUIObject(fbDelete);
		return dataObject;
	}

	private CollectionTable createConfirmationTable() throws Exception
	{
		// Copies the selected rows into a list the table can page over.
		ArrayList fileCollection = new ArrayList(files.length);
		for (int i = 0; i < files.length; i++)
		{
			fileCollection.add(files[i]);
		}
		CollectionTable table = new CollectionTable(ExtendedSpooledFileInfo.class, fileCollection, Constants.NUMBEROFTABLEROWS);
		table.setName(NAME);
		// Ignores the shared table context so this table does not disturb the main table of the
		// same name.
		table.setIgnoreContext(Boolean.TRUE);
		table.setColumnNames(NAMES);
		table.setColumnLabels(LABELS);
		table.orderByColumn(NAMES[0]);
		table.setColumnSizes(SIZES);
		table.setSortable(true);
		table.reload();
		return table;
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject delete(DataObject dataObject) throws Exception
	{
		// With nothing selected the screen is returned unchanged.
		if (files.length == 0)
			return dataObject;
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		for (int i = 0; i < files.length; i++)
		{
			ExtendedSpooledFileInfo esf = (ExtendedSpooledFileInfo) files[i];
			SpooledFileInfo splfInfo = esf.getSpooledFileInfo();
			// Each spooled file is deleted on the host first, and then its stored record if one
			// exists.
			SpooledFile splF = new SpooledFile(as400, splfInfo.getSpoolfileName(), splfInfo.getSplfNumber(), splfInfo.getJobName(), splfInfo.getJobUser(), splfInfo
					.getJobNumber());
			splF.delete();
			SpooledFileData sfd = null;
			SpooledFileDataPK key = new SpooledFileDataPK();
			key.setJobName(splfInfo.getJobName());
			key.setUserName(splfInfo.getJobUser());
			key.setJobNumber(Integer.parseInt(splfInfo.getJobNumber()));
			key.setSpooledFileNumber(splfInfo.getSplfNumber());
			try
			{
				// A missing record raises FinderException, which is only logged, so deletion of
				// the remaining files continues.
				sfd = SpooledFileDataManagerFactory.getInstance().findByPrimaryKey(key);
				if (sfd != null)
				{
					sfd.delete();
				}
			}
			catch (FinderException fex)
			{
				Log.debug("spoolfile data not found:" + fex.getMessage());
			}
		}
		loginHelper.logout();
		// Rebuilds the table so the deleted files disappear.
		return refresh(dataObject);
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject confirmDeleteAll(DataObject dataObject) throws Exception
	{
		// The dialog's action calls deleteAll, which reads the user's answer.
		confirm = new Dialog(new Message("remove_all?", "confirm"), new Action("", this, "deleteAll"));
		dataObject.addUIObject(confirm);
		return dataObject;
	}

	/**
	 * @param dataObject
	 * @return
	 * @throws Exception
	 */
	public DataObject deleteAll(DataObject dataObject) throws Exception
	{
		// The dialog is removed whatever the answer.
		dataObject.getScreen().removeUIObject(confirm, false);
		// Only the answer "true" deletes; any other answer redisplays the screen.
		if ("true".equals(dataObject.getDialogAnswer()))
		{
			// Reloads the records because earlier matching has already removed entries from
			// dataCollection.
			dataCollection = SpooledFileDataManagerFactory.getInstance().getCollection(QueryFactory.create());
			loginHelper.login();
			AS400Enhanced as400 = loginHelper.getAs400();
			// Goes over the table's collection, not over a selection.
			Collection splfiles = table.getCollection();
			Iterator iter = splfiles.iterator();
			while (iter.hasNext())
			{
				ExtendedSpooledFileInfo esf = (ExtendedSpooledFileInfo) iter.next();
				SpooledFileInfo splfInfo = esf.getSpooledFileInfo();
				SpooledFile splF = new SpooledFile(as400, splfInfo.getSpoolfileName(), splfInfo.getSplfNumber(), splfInfo.getJobName(), splfInfo.getJobUser(),
						splfInfo.getJobNumber());
				splF.delete();
				// Uses the in-memory matching, so one database query covers all files.
				SpooledFileData sfd = getSpooledFileData(splfInfo);

				if (sfd != null)
				{
					sfd.delete();
				}
			}
			loginHelper.logout();
			return refresh(dataObject);
		}
		return show(dataObject);
	}

	public DataObject refresh(DataObject dataObject) throws Exception
	{
		table = null;
		return show(dataObject);
	}

	/**
	 * Mail-capable options window: several selected rows go straight to multiMail without a
	 * window; a single row gets template choice plus mail fields.
	 */
	public DataObject showOptions(DataObject dataObject) throws Exception
	{
		Object[] selected = TableHelper.getSelectedItems(table,dataObject);
		if (selected.length == 0)
			return dataObject;
		else if (selected.length > 1)
		{
			return multiMail(dataObject);
		}
		extendedSpooledFileInfo = (ExtendedSpooledFileInfo) selected[0];
		splfInfo = extendedSpooledFileInfo.getSpooledFileInfo();
		optionsWindow = new Window();
		optionsWindow.setLabel("options");
		letterPaperName = new ComboBox("LetterPaper");
		letterPaperName.setWidth("300");
		ESPGridLayout grid = new ESPGridLayout();
		grid.setColumnWidths(new short[]
		{ 100, 300, 100 });
		grid.add(letterPaperName, 0, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		
		grid.add(new Action("preview",this,"showPdfasJpeg"), 0, 2, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
		
		letterPaperName.addOption("none", "");
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		IFSFile templates = new IFSFile(as400,Constants.getProperties().getProperty("folder")+"/templates");
		IFSFile[] files = templates.listFiles();
		loginHelper.logout();
		
		for (int i=0;i<files.length;i++){
			IFSFile file = files[i];
			if (file.getName().endsWith(".pdf")){
				letterPaperName.addOption(file.getName(),file.getName());
			}
		}
		
		String contentUnder = SpooledFileHandler.getContentUnder(extendedSpooledFileInfo, as400);
		if (contentUnder != null && letterPaperName.getOptionByValue(contentUnder) != null)
		{
			letterPaperName.setSelectedOptionValue(contentUnder);
		}
		// Ticking the checkbox runs MailChangeAction, which toggles the mail fields.
		mail = new CheckBox("e-mail");
		MailChangeAction mailChangeAction = new MailChangeAction();
		mail.setAction(mailChangeAction);
		grid.add(mail, 2, 0, 1, 2, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);

		optionsWindow.add(grid);

		mailGroup = new FieldGroup("", 100, 400);
		mailGroup.forceBorder(true);
		mailTo.setLength(50);
		mailTo.setValue();
		mailGroup.add(mailTo);
		mailCC.setLength(50);
		mailCC.setValue();
		mailGroup.add(mailCC);
		mailFrom.setLength(50);
		mailGroup.add(mailFrom);
		subject.setLength(50);
		subject.setValue();
		mailGroup.add(subject);
		body.setDiscardLabel(true);
		body.setHeight(10);
		body.setLength(65);
		body.setValue();
		mailGroup.add(body);
		urgent = new CheckBox("urgent");
		mailGroup.add(urgent);
		delete = new CheckBox("delete_spooledfile");
		mailGroup.add(delete);
		optionsWindow.add(mailGroup);
		// When the document has a recipient, mail is pre-ticked and the addresses, subject and
		// body are prefilled.
		if (extendedSpooledFileInfo.getMailTo() != null && extendedSpooledFileInfo.getMailTo().length() > 0)
		{
			mail.setValue(true);
			mailTo.setValue(extendedSpooledFileInfo.getMailTo());
			mailFrom.setValue(extendedSpooledFileInfo.getMailFrom());

			loginHelper.login();
			as400 = loginHelper.getAs400();
			textFile = TextFile.getTextFile(extendedSpooledFileInfo.getCompanyId(), extendedSpooledFileInfo.getDocumentType(), extendedSpooledFileInfo
					.getLanguage(), extendedSpooledFileInfo.getReminderNumber(), as400,false);
			loginHelper.logout();
			if (textFile != null)
			{
				subject.setValue(textFile.getSubject());
				body.setValueAsString(textFile.getBody());
			}
		}
		// Runs once so that the visibility and mandatory flags match the checkbox's initial value.
		mailChangeAction.execute(dataObject);

		Action ok = new Action("OK", this, "sendAsMail").setIcon("tick.png");
		ok.setIsDownloadAction(true);
		ok.setValidationEnabled(true);
		ok.setDefault(true);
		optionsWindow.add(ok);
		dataObject.addUIObject(optionsWindow);
		return dataObject;
	}

	/**
	 * Keeps the mail fields in step with the e-mail checkbox.
	 */
	private class MailChangeAction extends Action
	{
		private static final long serialVersionUID = 1L;

		public boolean execute(DataObject dataObject) throws Exception
		{
			// The mail fields are mandatory only while mail is ticked, so validation does not
			// block a plain PDF save.
			mailTo.setMandatory(mail.getValueAsBoolean());
			mailFrom.setMandatory(mail.getValueAsBoolean());
			subject.setMandatory(mail.getValueAsBoolean());
			mailGroup.setHidden(!mail.getValueAsBoolean());
			body.setMandatory(mail.getValueAsBoolean());
			// The delete checkbox is shown and ticked along with mail, but it is forced off unless
			// the spooled file's string attribute 100 equals "*NO".
			delete.setHidden(!mail.getValueAsBoolean());
			delete.setValue(mail.getValueAsBoolean());
			if (!splfInfo.getSpooledFile().getStringAttribute(100).equals("*NO"))
			{
				delete.setValue(false);
			}
			return true;
		}
	}

	/**
	 * Sends each selected document without a window; documents that fail validation are skipped
	 * without any message.
	 */
	private DataObject multiMail(DataObject dataObject) throws Exception
	{
		Object[] selected = TableHelper.getSelectedItems(table,dataObject);
		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		for (int i = 0; i < selected.length; i++)
		{
			ExtendedSpooledFileInfo extendedSpooledFileInfo = (ExtendedSpooledFileInfo) selected[i];
			ArrayList errors = SpooledFileHandler.validate(extendedSpooledFileInfo, as400);
			if (errors.isEmpty())
			{
				String subject = null;
				String body = null;
				String fileName = null;
				// Subject, body and attachment name come from the document's text file and stay
				// null when none exists.
				textFile = TextFile.getTextFile(extendedSpooledFileInfo.getCompanyId(), extendedSpooledFileInfo.getDocumentType(), extendedSpooledFileInfo
						.getLanguage(), extendedSpooledFileInfo.getReminderNumber(), as400,false);
					if (textFile != null)
					{
						subject = textFile.getSubject();
						body = textFile.getBody();
						fileName = textFile.getAttachment();
					}
				if (textFile != null)
				{
					fileName = textFile.getAttachment();
				}
				// The PDF is built with the document's linked template and sent to its stored
				// recipient.
				SpooledFileHandler.handlePdf(extendedSpooledFileInfo, as400, SpooledFileHandler.getContentUnder(extendedSpooledFileInfo, as400), extendedSpooledFileInfo
						.getMailTo(), null, extendedSpooledFileInfo.getMailFrom(), subject, body, fileName, false, false);

				SpooledFile splF = extendedSpooledFileInfo.getSpooledFileInfo().getSpooledFile();

				// After sending, a file whose attribute 100 is not "*NO" is held immediately;
				// otherwise it is deleted.
				if (!splF.getStringAttribute(100).equals("*NO"))
				{
					splF.hold("*IMMED");
					Log.info("spooledfile is held");
				}
				else
				{
					splF.delete();
					Log.info("spooledfile is deleted");
				}
			}
		}
		loginHelper.logout();

		// Rebuilds the table to show the new state.
		return refresh(dataObject);
	}

	public DataObject validate(DataObject dataObject) throws Exception
	{
		// Exactly one row is required, as in showOptions.
		files = TableHelper.getSelectedItems(table,dataObject);
		if (files.length == 0)
			return dataObject;
		else if (files.length > 1)
		{
			dataObject.addUIObject(new Message("OnlyOneSelectionAllowed"));
			return dataObject;
		}

		loginHelper.login();
		AS400Enhanced as400 = loginHelper.getAs400();
		ArrayList messages = SpooledFileHandler.validate((ExtendedSpooledFileInfo) files[0], as400);
		loginHelper.logout();

		// Each validation message is shown as an error message; an empty list shows "no_errors".
		if (messages.isEmpty())
		{
			dataObject.addUIObject(new Message("no_errors"));
		}
		else
		{
			Iterator iterator = messages.iterator();
			while (iterator.hasNext())
			{
				Message message = new Message((String) iterator.next());
				message.setType("error");
				dataObject.addUIObject(message);
			}
		}
		return dataObject;
	}
	
	/**
	 * Renders the first page of the chosen template as a JPEG and shows it in a window.
	 */
	public DataObject showPdfasJpeg(DataObject dataObject) throws Exception{
		String fileName = letterPaperName.getSelectedOptionValue();
		// The "none" option has an empty value, so it shows no preview.
		if (fileName.trim().length()==0){
			return dataObject;
		}
		// The name must be one of the listed options and contain no path separators, so the path
		// built below stays inside the templates folder.
		if (letterPaperName.getOptionByValue(fileName) == null || !isPlainFileName(fileName)){
			return dataObject;
		}
		
		String path = Constants.getProperties().getProperty("folder")+"/templates"+"/"+fileName;
		loginHelper.login(); 
		AS400Enhanced as400 = loginHelper.getAs400();
		byte[] abt = IFSFileHelper.getBytes(as400, path);
		loginHelper.logout();
		
		String sessionID = ((HttpDataObject)dataObject).getRequest().getSession().getId();
		String path2 = ((HttpDataObject)dataObject).getRequest().getSession().getServletContext().getRealPath("/");
		// Temporary files go into the web application's images folder, prefixed with the session
		// id; for "letter.pdf" the PDF becomes images/<sessionId>letter.pdf.
		String imagePath = path2+"/"+"images"+"/"+sessionID;
		pdfFileName = imagePath+fileName;
		
		FileOutputStream out = new FileOutputStream(pdfFileName);
		out.write(abt);
		out.flush();
		out.close();
		
		// Closing this window calls closePdfasJpeg, which deletes the temporary files.
		jpegWindow = new Window(this, "closePdfasJpeg");
		jpegWindow.setLabel(fileName);
		jpegWindow.setTop("50");

		PdfDecoder decode_pdf = new PdfDecoder();
		decode_pdf.openPdfFile(pdfFileName);

		// The image name appends "jpg" directly, giving images/<sessionId>letter.pdfjpg.
		jpegFileName = imagePath+fileName+"jpg";
		out = new FileOutputStream(jpegFileName);
		// jpedal numbers pages from 1, so this renders the first page.
		BufferedImage image = decode_pdf.getPageAsImage(1);
		ImageIO.write(image,"jpeg",out);
		out.flush();
		out.close();
		decode_pdf.closePdfFile();
		
		FieldGroup fgImage = new FieldGroup();
		 // The image source is relative to the images folder and matches the file written above.
		 Image im = new Image(fileName,sessionID+fileName+"jpg");
		im.setAlignment("center");
		LetterPaper lP = LetterPaperManagerFactory.getInstance().findByPrimaryKey(fileName);
		// Landscape templates are shown 500 wide by 300 high, portrait ones 300 by 500.
		if (lP.getLandscape()) {
			im.setWidth("500");
			im.setHeight("300");
		}
		else {
			im.setWidth("300");
			im.setHeight("500");
		}
		fgImage.add(im);
		jpegWindow.add(fgImage);
		
		dataObject.addUIObject(jpegWindow);
		return dataObject;
		
	}
	
	private static boolean isPlainFileName(String name)
	{
		// For example, "a.pdf" passes, while "../a.pdf", "x\\y" and ".." are rejected.
		return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && !name.equals(".") && !name.equals("..");
	}

	public DataObject closePdfasJpeg(DataObject dataObject) throws Exception{
	
		// Deletes both temporary files once the preview window closes.
		jpegWindow.closeWindow(dataObject);

		File file = new File(pdfFileName);
		file.delete();
		file = new File(jpegFileName);
		file.delete();
		return dataObject;
	}
	private Window window;
	private CollectionReferenceField user;
	/**
	 * The user whose spooled files are listed; null means the session user.
	 */
	private String userName;
	
	/**
	 * Admin dialog to pick another user whose spooled files will be listed.
	 */
	public DataObject selectUser(DataObject dataObject) throws Exception{
		window = new Window();
		window.setLabel("Title.SelectUser");
		window.setTop("50");
	
		loginHelper.login();
		ArrayList list = new ArrayList();
		// Candidate users are taken from the message queue objects in library QUSRSYS, each paired
		// with its text description.
		ObjectList objectList = new ObjectList(loginHelper.getAs400(), "QUSRSYS", "*ALL", "*MSGQ");
		Enumeration e = objectList.getObjects();
		while(e.hasMoreElements())
		{
			ObjectDescription od = (ObjectDescription)e.nextElement();
			NameValuePair nvp = new NameValuePair(od.getName(),(String)od.getValue(ObjectDescription.TEXT_DESCRIPTION));
	   	 	list.add(nvp);
		 }
		loginHelper.logout();
	
		user = new CollectionReferenceField("Label.User",list,NameValuePair.class);
		user.setLength(10);
		user.setMaxLength(10);
		// Input is upper-cased, and validation against the list makes a value that is not in the
		// list invalid.
		user.setType("upper");
		String[] NAMES = { "name", "value" };
		String[] LABELS = { "Label.User", "Label.Description" };
		short[] SIZES = { 100, 300 };
		user.setValueField(NAMES[0]);
		user.setDescriptionField(NAMES[1]);
		user.setDescriptionLength(40);
		user.setTableFields(NAMES);
		user.setTableHeaderLabels(LABELS);
		user.setTableHeaderSizes(SIZES); 
		user.setSearchFields(NAMES);
		user.setSearchFieldLabels(LABELS);
		user.addValidation();
		user.setMandatory(true);
		FieldGroup fg = new FieldGroup();
		fg.add(user);
		window.add(fg);
		Action ok = new Action("OK", this, "setUser");
		ok.setValidationEnabled(true);
		ok.setDefault(true);
		window.add(ok);
		dataObject.addUIObject(window);
		return dataObject;
	}

	public DataObject setUser(DataObject dataObject) throws Exception{
		// The chosen name replaces userName, and refresh rebuilds the table for that user.
		userName = user.getValue(); 
		window.closeWindow(dataObject);
		return refresh(dataObject);
	}
	
}
