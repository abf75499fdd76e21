/*
 * Opens a host connection from the session's login attributes when built and keeps it until finish
 * logs out. show rebuilds a sortable, searchable table of DocumentLog rows whose row menu offers
 * download and mail. download reads the file at the row's url over IFS and offers it as a save-as
 * download. mail fills a window from the chosen row and from the TextFile of its company, document
 * type, language and reminder number; sendMail turns the edited body into HTML paragraphs and
 * passes everything to SpooledFileHandler.handlePdf. The fields documentLog and window carry the
 * row and the open window from mail to sendMail, so sendMail needs mail to have run first.
 */
package nl.quarara.spoolfilemanager.adapters;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.TextFile;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.util.AS400Enhanced;

/**
 * The archive log: the archived documents, downloaded from their url or mailed again.
 */
public class DocumentLogAdapter extends SpoolfileManagerAdapter {
    private static final long serialVersionUID = 1L;
    /**
     * Both table and searchPanel are replaced on every call of createTable, that is on each show.
     */
    private CollectionTable table = null;
    private CommonTable.SearchPanel searchPanel;
    private FloatBar fbShow = new FloatBar();
    /**
     * NAMES, LABELS and SIZES pair by index (ten entries each). DISPLAY shows eight of them;
     * documentKind and url are hidden in the table but can still be searched and filtered, as the
     * search panel uses all of NAMES.
     */
    private static final String[] NAMES = { "logDate", "logTime", "documentKind", "documentType", "companyId", "ledgerPartnerId",
            "ledgerPartnerName", "invoiceId", "mailTo", "url" };
    private static final String[] LABELS = { "txt-log-date", "txt-log-time", "txt-document-kind", "txt-document-type", "txt-company-id",
            "txt-ledger-partner-id", "txt-ledger-partner-name", "txt-invoice-id", "txt-mail-to", "txt-url" };
    private static final String[] DISPLAY = { "logDate", "logTime", "documentType", "companyId", "ledgerPartnerId", "ledgerPartnerName",
            "invoiceId", "mailTo" };
    private static final short[] SIZES = { 80, 70, 80, 80, 60, 80, 200, 80, 200, 300 };

    private Window window;
    /**
     * These window fields are reused for every mail; mail resets each of them before the window
     * opens.
     */
    private Field mailTo = new Field("to");
    private Field mailCC = new Field("tocc");
    private Field mailFrom = new Field("from");
    private Field subject = new Field("subject");
    private TextArea body = new TextArea("");
    private Field attachment = new Field("attachment");
    private CheckBox urgent = new CheckBox("urgent");
    /**
     * The row picked in mail, read again by sendMail.
     */
    private DocumentLog documentLog;
    private LoginHelper loginHelper;
    private AS400Enhanced as400;

    public DocumentLogAdapter(DataObject dataObject) {
        super(dataObject);
        setSingleton(true);
        // The connection is made once per adapter from the attributes "as400", "user" and
        // "password" and closed only in finish.
        String system = (String) getSessionAttribute("as400");
        String user = (String) getSessionAttribute("user");
        String password = (String) getSessionAttribute("password");
        loginHelper = new LoginHelper(system, user, password);
        loginHelper.login();
        as400 = loginHelper.getAs400();

        mailTo.setLength(50);
        mailTo.setMandatory(true);
        mailCC.setLength(50);
        mailFrom.setLength(50);
        mailFrom.setMandatory(true);
        subject.setLength(50);
        subject.setMandatory(true);
        body.setDiscardLabel(true);
        body.setHeight(10);
        body.setLength(65);
        attachment.setLength(50);
        attachment.setMandatory(true);

        // Refresh runs show, which rebuilds the table and reloads the rows.
        fbShow.addAction(new Action("Button.Refresh", this, "show").setIcon("arrow_refresh.png"));
        fbShow.addAction(new Action("Button.Exit", this, "finish"));
    }

    public DataObject show(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);

        dataObject.addUIObject(new Header("documentlog", "screen_name"));

        createTable();

        dataObject.addUIObject(searchPanel);
        dataObject.addUIObject(table);
        dataObject.addUIObject(fbShow);

        return dataObject;
    }

    private void createTable() throws Exception {
        table = new CollectionTable(DocumentLog.class,
                DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)), Constants.NUMBEROFTABLEROWS);
        table.setName("DocumentLog");
        table.setColumnNames(NAMES);
        table.setColumnLabels(LABELS);
        table.setColumnsToDisplay(DISPLAY);
        table.setColumnSizes(SIZES);
        table.setSortable(true);
        // Rows start sorted on logDate; setSortable lets the user choose another column.
        table.orderByColumn("logDate");

        Action download = new Action("Button.Download", this, "download");
        // Marked as a download action, matching download, which answers a BinaryObject instead of
        // the screen.
        download.setIsDownloadAction(true);
        TableHelper.createMenu(table, null, new Action[] { download, new Action("mail", this, "mail").setIcon("email.png") });

        searchPanel = table.createSearchWithFilterPanel(NAMES, LABELS, NAMES, LABELS, true);
        table.reload();
    }

    public DataObject download(DataObject dataObject) throws Exception {
        DocumentLog documentLog = (DocumentLog) TableHelper.getSelectedItem(dataObject);
        String url = documentLog.getUrl();
        // The type follows the url's extension, ignoring case: "/arc/INV1.XML" gives text/xml,
        // while every other name, even one ending in ".txt", is sent as application/pdf.
        String contentType = url.toLowerCase().endsWith(".xml") ? "text/xml" : "application/pdf";
        BinaryObject binaryObject = new BinaryObject(IFSFileHelper.getBytes(as400, url), contentType, dataObject);
        // The offered file name is the part after the last '/': "/arc/inv1.pdf" gives "inv1.pdf";
        // a url without '/' gives lastIndexOf -1 and so the whole url.
        binaryObject.openSaveAsDialog(url.substring(url.lastIndexOf('/') + 1));
        return binaryObject;
    }

    /**
     * Window to mail the archived document again, filled from the log and the mail text of its document type.
     */
    public DataObject mail(DataObject dataObject) throws Exception {
        documentLog = (DocumentLog) TableHelper.getSelectedItem(dataObject);
        String url = documentLog.getUrl();
        // The attachment name is the file name without a ".pdf" end in any case: "/arc/INV7.PDF"
        // gives "INV7"; other extensions are kept.
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.toLowerCase().endsWith(".pdf"))
            name = name.substring(0, name.length() - 4);

        mailTo.setValue(documentLog.getMailTo());
        // Cc, subject and body are cleared so nothing from an earlier mail stays behind when no
        // TextFile is found.
        mailCC.setValue();
        mailFrom.setValue(documentLog.getMailFrom());
        subject.setValue();
        body.setValue();
        attachment.setValue(name);
        urgent.setValue(false);
        // A reminder number of 0 becomes "" and any other, e.g. 2, becomes "2" for the TextFile
        // lookup.
        String reminderNumber = documentLog.getReminderNumber() == 0 ? "" : String.valueOf(documentLog.getReminderNumber());
        TextFile textFile = TextFile.getTextFile(documentLog.getCompanyId(), documentLog.getDocumentType(), documentLog.getLanguage(), reminderNumber, as400, false);
        // A found TextFile overrides subject, body and attachment, so the name from the url is
        // only kept without one.
        if (textFile != null) {
            subject.setValue(textFile.getSubject());
            body.setValueAsString(textFile.getBody());
            attachment.setValue(textFile.getAttachment());
        }

        window = new Window();
        window.setLabel("mail");
        FieldGroup fg = new FieldGroup("", 100, 400);
        fg.forceBorder(true);
        fg.add(mailTo);
        fg.add(mailCC);
        fg.add(mailFrom);
        fg.add(subject);
        fg.add(body);
        fg.add(attachment);
        fg.add(urgent);
        window.add(fg);
        // Validation keeps sendMail from running until to, from, subject and attachment are
        // filled.
        Action ok = new Action("OK", this, "sendMail").setIcon("tick.png");
        ok.setValidationEnabled(true);
        ok.setDefault(true);
        window.add(ok);
        dataObject.addUIObject(window);

        return dataObject;
    }

    public DataObject sendMail(DataObject dataObject) throws Exception {
        StringBuffer sb = new StringBuffer();
        // Each line of the body becomes one paragraph: "Dear\nSee attached" gives
        // "<p>Dear</p><p>See attached</p>".
        String[] paras = body.getValue().split("\\n");
        for (int i = 0; i < paras.length; i++) {
            sb.append("<p>");
            sb.append(paras[i]);
            sb.append("</p>");
        }
        // Uses the row chosen in mail and this adapter's host connection.
        SpooledFileHandler.handlePdf(documentLog, as400, mailTo.getValue(), mailCC.getValue(), mailFrom.getValue(), subject.getValue(), sb.toString(),
                attachment.getValue(), urgent.getValueAsBoolean());
        // After closing the window, show rebuilds the list before the "ready_processing" message
        // is added.
        window.closeWindow(dataObject);
        show(dataObject);
        dataObject.addUIObject(new Message("ready_processing"));
        return dataObject;
    }

    @Override
    public String getShortDescription() {
        return "documentlog";
    }

    @Override
    public DataObject finish(DataObject dataObject) throws Exception {
        // Closes the connection opened in the constructor before the adapter is destroyed.
        loginHelper.logout();
        destroyAdapter(dataObject);
        return showMainPage(dataObject);
    }
}
