package nl.quarara.spoolfilemanager.adapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.ExtendedSpooledFileInfo;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManagerFactory;
import nl.quarara.spoolfilemanager.deamons.Deamon;
import nl.quarara.spoolfilemanager.ui.MenuBarHelper;

/** The spooled-file screens (MainAdapter, OutputQueueAdapter), the background jobs, about and log off. */
class MainAdapterTest {

    /**
     * Spooled file data as key=value lines. mailTo is left out so each test can add an address or
     * leave it missing.
     */
    private static final String META = "reportName=Invoice\ndocumentType=FACTUR\ncompanyId=001\nledgerType=D\n"
            + "ledgerPartnerId=4711\ninvoiceId=9001\nlanguage=NL\nmailFrom=sfm@example.com\n";

    @TempDir
    File folder;
    private TestSystem system;
    private String library;
    private String queue;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
        // Spooled files are dropped into the queue that the properties name, because the screens
        // list that queue.
        library = Constants.getProperties().getProperty("QueueLibrary");
        queue = Constants.getProperties().getProperty("QueueName");
    }

    @AfterEach
    void tearDown() {
        Deamon.stop();
        system.stop();
    }

    @Test
    void listsSpooledFilesWithMetadataAndDownloadsText() throws Exception {
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "Dear customer\fpage two", null, META + "mailTo=a@example.com\n");
        system.setProperties("officedownloadoptions", "true");
        DataObject d = session("SFMTECH");
        DataObject r = new MainAdapter(d).show(d);

        List<TableRow> rows = r.getScreen().getRows();
        assertEquals(1, rows.size());
        ExtendedSpooledFileInfo info = (ExtendedSpooledFileInfo) rows.get(0).getObject();
        assertEquals("Invoice", info.getReportName());
        assertEquals("a@example.com", info.getMailTo());
        assertEquals(2, info.getSpooledFileInfo().getPages());
        assertTrue(TextRenderer.render(r).contains("INVOICE"));

        d.selectRows(new int[] { 1 });
        BinaryObject text = (BinaryObject) d.runAction("saveAsText");
        assertEquals("Dear customer\fpage two", new String(text.getContent(), StandardCharsets.UTF_8));
        assertEquals("Invoice.txt", text.getFileName());
        BinaryObject word = (BinaryObject) d.runRowAction(1, "saveForWord");
        assertEquals("Invoice.doc", word.getFileName());
    }

    @Test
    void savesPdfWithLetterPaperAndPreviewsTheLetterPaper() throws Exception {
        letterPaper();
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "Dear customer", null, null);
        File web = new File(folder, "web");
        new File(web, "images").mkdirs();
        // An HTTP data object over the web folder, so the preview image is written to web/images.
        DataObject d = new HttpDataObject(TestSystem.request(web, null));
        login(d, "SFMTECH");
        new MainAdapter(d).show(d);

        d.selectRows(new int[] { 1 });
        d.runAction("saveAsPdf");
        DataObject preview = d.runAction("preview");
        // The preview must point at an image that ImageIO can read back from disk.
        assertTrue(TextRenderer.render(preview).contains("image: images/S1DEFAULT.pdfjpg"), TextRenderer.render(preview));
        assertNotNull(ImageIO.read(new File(web, "images/S1DEFAULT.pdfjpg")));

        BinaryObject pdf = (BinaryObject) d.runAction("OK");
        assertEquals("INVOICE.pdf", pdf.getFileName());
        String text = TestSystem.text(pdf.getContent());
        // The PDF holds both the spooled text and the letter paper text.
        assertTrue(text.contains("Dear customer") && text.contains("LETTERHEAD"), text);
    }

    @Test
    void mailsArchivesAndThenHoldsOrDeletesTheSpooledFile() throws Exception {
        letterPaper();
        system.writeIfs("/sfm/templates/FACTUR_NL__.txt", "Your invoice\ninvoice\nPlease pay.".getBytes(StandardCharsets.UTF_8));
        File kept = spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "Kept", "save=*YES\n", META + "mailTo=a@example.com\n");
        File gone = spooledFile("QPRTJOB", "SFMTECH", 124, "INVOICE", "Gone", null, META + "mailTo=b@example.com\n");
        DataObject d = session("SFMTECH");
        new MainAdapter(d).show(d);

        for (int row = 1; row <= 2; row++) {
            d.selectRows(new int[] { row });
            // Open the mail dialog, choose Mail, then send. All three steps are needed before
            // "Mail sent" appears.
            d.runAction("mail");
            d.runAction("Mail");
            DataObject sent = d.runAction("send");
            assertTrue(TextRenderer.render(sent).contains("Mail sent"), TextRenderer.render(sent));
        }

        MimeMessage[] mails = system.greenMail.getReceivedMessages();
        assertEquals(2, mails.length);
        assertEquals("Your invoice", mails[0].getSubject());
        assertTrue(Files.readString(sidecar(kept).toPath()).contains("state=*HELD"));
        assertTrue(kept.exists());
        assertFalse(gone.exists());
        assertEquals(1, spooledFileDataCount());
        assertEquals(2, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create()).size());
        // Both archive names start with "Debiteur" for ledger type D, then reportName, company,
        // partner and invoice. They differ only after that prefix.
        String[] archived = system.ifs("/sfm").list((dir, name) -> name.startsWith("Debiteur_Invoice_001_4711_9001_"));
        assertEquals(2, archived.length);
    }

    @Test
    void printsTheSelectionAsOnePdf() throws Exception {
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "First file", null, null);
        spooledFile("QPRTJOB", "SFMTECH", 124, "INVOICE", "Second file", null, null);
        DataObject d = session("SFMTECH");
        new MainAdapter(d).show(d);
        d.selectRows(new int[] { 1 });
        // without any letter paper the spooled file is printed without one
        assertTrue(TestSystem.text(((BinaryObject) d.runAction("Button.Print")).getContent()).contains("First file"));

        letterPaper();
        // Selecting two rows prints both into one PDF.
        d.selectRows(new int[] { 1, 2 });
        BinaryObject pdf = (BinaryObject) d.runAction("Button.Print");
        String text = TestSystem.text(pdf.getContent());
        assertTrue(text.contains("First file") && text.contains("Second file"), text);
    }

    @Test
    void validateReportsMissingMailAddress() throws Exception {
        letterPaper();
        // META has mailFrom but no mailTo, and no FACTUR template exists. So only the address and
        // the text are reported missing.
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "No address", null, META);
        DataObject d = session("SFMTECH");
        new MainAdapter(d).show(d);

        d.selectRows(new int[] { 1 });
        String answer = TextRenderer.render(d.runRowAction(1, "validate"));
        assertTrue(answer.contains("The mail address is missing"), answer);
        assertTrue(answer.contains("The mail text is missing"), answer);
        assertFalse(answer.contains("The sender address is missing"), answer);
    }

    @Test
    void validateReportsMissingLetterPaper() throws Exception {
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "No letter paper", null, META);
        DataObject d = session("SFMTECH");
        new MainAdapter(d).show(d);

        d.selectRows(new int[] { 1 });
        String answer = TextRenderer.render(d.runRowAction(1, "validate"));
        assertTrue(answer.contains("The letter paper is missing"), answer);
        letterPaper();
        // Validate checks the letter paper again on each call, so adding it afterwards clears the
        // message.
        answer = TextRenderer.render(d.runRowAction(1, "validate"));
        assertFalse(answer.contains("The letter paper is missing"), answer);
    }

    @Test
    void deletesOneOrAllWithTheirStoredData() throws Exception {
        File one = spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "One", null, META);
        File two = spooledFile("QPRTJOB", "SFMTECH", 124, "INVOICE", "Two", null, META);
        File three = spooledFile("QPRTJOB", "SFMTECH", 125, "INVOICE", "Three", null, null);
        DataObject d = session("SFMTECH");
        new MainAdapter(d).show(d);

        // Rows are found by job number because their order is not fixed. The number is zero-padded
        // to 6 digits.
        d.selectRows(new int[] { rowOf(d, "000123") });
        d.runAction("delete");
        // Delete asks first, and OK deletes the file and its stored data. "three" never had data,
        // so one data row remains for "two".
        DataObject r = d.runAction("OK");
        assertFalse(one.exists());
        assertEquals(1, spooledFileDataCount());
        assertEquals(2, r.getScreen().getRows().size());

        d.runAction("deleteAll");
        // deleteAll is confirmed through a dialog answer. It also removes spooled files that have
        // no stored data.
        r = d.answerDialog("true");
        assertFalse(two.exists() || three.exists());
        assertEquals(0, spooledFileDataCount());
        assertEquals(0, r.getScreen().getRows().size());
    }

    @Test
    void administratorSeesTheSpooledFilesOfTheUserHeChose() throws Exception {
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "Of SFMTECH", null, META);
        DataObject d = session("SFMADMIN");
        DataObject r = new MainAdapter(d).show(d);
        // The administrator starts with his own spooled files, and there are none.
        assertEquals(0, r.getScreen().getRows().size());

        d.runAction("Button.Users");
        d.setInput("Label.User", "SFMTECH");
        r = d.runAction("OK");
        assertEquals(1, r.getScreen().getRows().size());
        assertEquals("Invoice", ((ExtendedSpooledFileInfo) r.getScreen().getRows().get(0).getObject()).getReportName());
        // Refresh keeps the user that was chosen.
        r = d.runAction("refresh");
        assertEquals(1, r.getScreen().getRows().size());
    }

    @Test
    void outputQueueListsTheQueueAndRemovesOrphanedData() throws Exception {
        spooledFile("QPRTJOB", "SFMTECH", 123, "INVOICE", "In queue", null, META);
        // A file in another queue is not listed. Data for job 999, which has no spooled file, is
        // removed as orphaned, leaving only the data of job 123.
        system.dropSpooledFile("QGPL", "QPRINT", "QPRTJOB", "SFMTECH", "000126", "OTHER", 1, "Elsewhere", null);
        SpooledFileDataManagerFactory.getInstance().create("QPRTJOB", "SFMTECH", 999, 1).setData(META);
        DataObject d = session("SFMTECH");
        DataObject r = new OutputQueueAdapter(d).show(d);

        List<TableRow> rows = r.getScreen().getRows();
        assertEquals(1, rows.size());
        assertEquals("Invoice", ((ExtendedSpooledFileInfo) rows.get(0).getObject()).getReportName());
        assertTrue(TextRenderer.render(r).contains(library + "/" + queue));
        assertEquals(1, spooledFileDataCount());
    }

    @Test
    void jobScreenShowsTheHandlerActiveAfterRestartAndInactiveAfterStop() throws Exception {
        DataObject d = session("SFMADMIN");
        new JobAdapter(d).show(d);
        String screen = TextRenderer.render(d.runAction("restart"));
        // The handler starts in the background. Poll up to 20 times 500 ms, i.e. 10 seconds,
        // before failing.
        for (int i = 0; i < 20 && !screen.contains("Output queue handler: active"); i++) {
            Thread.sleep(500);
            screen = TextRenderer.render(d.runAction("refresh"));
        }
        assertTrue(screen.contains("Output queue handler: active"), screen);
        screen = TextRenderer.render(d.runAction("stop"));
        assertTrue(screen.contains("Output queue handler: inactive"), screen);
    }

    @Test
    void aboutShowsTheDatabaseAndTheJobLogHoldsTheCommandsRun() throws Exception {
        DataObject d = session("SFMTECH");
        AboutAdapter about = new AboutAdapter(d);
        String page = TextRenderer.render(about.about(d));
        assertTrue(page.contains("jdbc:as400://localhost/SFM") && page.contains("2021.01"), page);

        BinaryObject log = (BinaryObject) d.runAction("jobLog");
        assertEquals("JobLog.csv", log.getFileName());
        // The job log is a CSV of the commands run, such as GRTOBJAUT.
        assertTrue(new String(log.getContent(), StandardCharsets.UTF_8).contains("GRTOBJAUT"));
    }

    @Test
    void menuReachesEveryScreenAndLogsOffSingleSignOn() throws Exception {
        // With xmlfolder set the Reports menu appears, and it is counted among the 12 screens.
        system.setProperties("xmlfolder", new File(folder, "xml").getPath());
        DataObject d = session("SFMADMIN");
        d.setSessionAttribute("SingleSigOn", "true");
        List<Action> entries = new ArrayList<Action>();
        collect(MenuBarHelper.getMenuBar(true, d), entries);
        int screens = 0;
        for (Action entry : entries) {
            if (entry.getPageid() != null) {
                // Each page id must be a class with a public method taking a DataObject, "show"
                // when no method is named. Otherwise getMethod throws and the test fails.
                Class.forName(entry.getPageid()).getMethod(entry.getMethod() == null ? "show" : entry.getMethod(), DataObject.class);
                screens++;
            }
        }
        assertEquals(12, screens);

        new MainAdapter(d).show(d);
        d.getSession().setLogonCompleted(true);
        DataObject r = d.runAction("logoff");
        assertFalse(d.getSession().isLogonCompleted());
        // Logging off a single sign-on session leaves an empty page rather than the login screen.
        assertTrue(r.getUIObjects().isEmpty(), TextRenderer.render(r));
    }

    /**
     * Depth first, so actions nested in submenus are collected too.
     */
    private static void collect(UIObject object, List<Action> entries) {
        for (UIObject child : object.getChildren()) {
            if (child instanceof Action) {
                entries.add((Action) child);
            }
            collect(child, entries);
        }
    }

    /** The number of the row of the spooled file of that job. */
    private static int rowOf(DataObject d, String jobNumber) {
        List<TableRow> rows = d.getScreen().getRows();
        int row = 0;
        // There is no bound, so a job number that is not on screen ends in
        // IndexOutOfBoundsException.
        while (!((ExtendedSpooledFileInfo) rows.get(row).getObject()).getSpooledFileInfo().getJobNumber().equals(jobNumber)) {
            row++;
        }
        // Turned into a 1-based row number for selectRows.
        return row + 1;
    }

    private DataObject session(String user) {
        DataObject d = new DataObject();
        login(d, user);
        return d;
    }

    private static void login(DataObject d, String user) {
        d.setSessionAttribute("as400", "localhost");
        d.setSessionAttribute("user", user);
        d.setSessionAttribute("password", user);
    }

    /** A spooled file in the application's output queue, with its stored data when data is given. */
    private File spooledFile(String job, String user, int jobNumber, String name, String text, String attributes, String data) throws Exception {
        // The job number is zero-padded to 6 digits, e.g. 123 becomes "000123", and the spooled
        // file number is always 1.
        File file = system.dropSpooledFile(library, queue, job, user, String.format("%06d", jobNumber), name, 1, text, attributes);
        if (data != null) {
            SpooledFileDataManagerFactory.getInstance().create(job, user, jobNumber, 1).setData(data);
        }
        return file;
    }

    private static File sidecar(File spooledFile) {
        // The spooled file's attributes, including its state, live in a .properties file beside
        // the .txt.
        return new File(spooledFile.getPath().replace(".txt", ".properties"));
    }

    private static int spooledFileDataCount() throws Exception {
        return SpooledFileDataManagerFactory.getInstance().getCollection(QueryFactory.create()).size();
    }

    /** DEFAULT.pdf with its LetterPaper row. */
    private void letterPaper() throws Exception {
        // The PDF in the IFS and its LetterPaper row are both needed for the letter paper to be
        // used.
        system.writeIfs("/sfm/templates/DEFAULT.pdf", TestSystem.pdf("LETTERHEAD"));
        LetterPaperManagerFactory.getInstance().create("DEFAULT.pdf");
    }
}
