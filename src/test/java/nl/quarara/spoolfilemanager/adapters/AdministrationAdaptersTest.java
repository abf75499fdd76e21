/*
 * Drives each administration screen adapter end to end against a TestSystem rooted in a fresh
 * temporary folder. Every test opens a DataObject signed on through session(), shows one adapter
 * and then plays user actions on it: row actions, inputs, file uploads and buttons such as OK,
 * Delete and Back. After each step it checks the rendered screen, the files on the IFS, the
 * database rows or the mails received. column() reads the displayed values of every table on the
 * current screen, so assertions follow what the user would see rather than the stored beans.
 */
package nl.quarara.spoolfilemanager.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.DocTypeDataBean;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.deamons.Deamon;
import nl.quarara.spoolfilemanager.ui.MenuBarHelper;

/** The administration screens: document log, IFS files, mail texts, letter papers, external document types, settings. */
class AdministrationAdaptersTest {

    /**
     * JUnit creates a new folder for each test and hands it to TestSystem, so no IFS file or
     * database row carries over from one test to the next.
     */
    @TempDir
    File folder;
    private TestSystem system;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
    }

    @AfterEach
    void tearDown() {
        // The daemons are stopped before the test system because the settings test leaves the
        // output queue handler running after its save.
        Deamon.stop();
        system.stop();
    }

    @Test
    void documentLogDownloadsTheArchivedPdfAndSendsItAgainWithItsMailText() throws Exception {
        system.writeIfs("/sfm/archive/Debiteur_001.pdf", "%PDF-1".getBytes());
        // A mail text file is named document type, underscore, language and "__.txt", so FACTUR
        // with NL gives FACTUR_NL__.txt. Its first line becomes the mail subject and its second
        // line the attachment name, to which ".pdf" is added, as the assertions below on "Uw
        // factuur" and "factuur.pdf" show.
        system.writeIfs("/sfm/templates/FACTUR_NL__.txt", "Uw factuur\nfactuur\nGeachte klant,\nZie bijlage.".getBytes(StandardCharsets.UTF_8));
        DocumentLogDataBean bean = new DocumentLogDataBean();
        bean.setLogDate(new Date());
        bean.setLogTime(new Time(System.currentTimeMillis()));
        bean.setDocumentType("FACTUR");
        bean.setLanguage("NL");
        bean.setInvoiceId("9001");
        bean.setMailTo("klant@example.com");
        bean.setMailFrom("sfm@example.com");
        bean.setUrl("/sfm/archive/Debiteur_001.pdf");
        // The log row is created directly through the manager, so the screen opens with exactly
        // one row for the row actions below.
        DocumentLogManagerFactory.getInstance().create(bean);

        DataObject d = session();
        new DocumentLogAdapter(d).show(d);
        assertEquals(List.of("9001"), column(d, "invoiceId"));
        // Row numbers are 1-based. The download is named after the last segment of the logged url,
        // so "/sfm/archive/Debiteur_001.pdf" is offered as "Debiteur_001.pdf".
        BinaryObject pdf = (BinaryObject) d.runRowAction(1, "Button.Download");
        assertArrayEquals("%PDF-1".getBytes(), pdf.getContent());
        assertEquals("Debiteur_001.pdf", pdf.getFileName());

        // The mail action opens a window filled from the log row and from the mail text that
        // matches its document type and language.
        d.runRowAction(1, "mail");
        String window = TextRenderer.render(d);
        assertTrue(window.contains("klant@example.com") && window.contains("Uw factuur"), window);
        // Entering a copy address makes the mail server receive one message per recipient, which
        // is why two messages are counted below.
        d.setInput("tocc", "kopie@example.com");
        d.runAction("OK");
        assertFalse(TextRenderer.render(d).contains("error"), TextRenderer.render(d));

        MimeMessage[] mails = system.greenMail.getReceivedMessages();
        assertEquals(2, mails.length); // to and cc
        assertEquals("Uw factuur", mails[0].getSubject());
        MimeMultipart parts = (MimeMultipart) mails[0].getContent();
        // Body part 1 is the attachment, and its name comes from the second template line.
        assertEquals("factuur.pdf", parts.getBodyPart(1).getFileName());
        // Sending again writes a second log row, and the refreshed screen lists it next to the
        // first one.
        assertEquals(2, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).size());
        assertEquals(2, d.getScreen().getRows().size());
    }

    @Test
    void ifsFilesAreBrowsedDownloadedUploadedAndDeletedAfterConfirmation() throws Exception {
        system.writeIfs("/sfm/templates/DEFAULT.pdf", "letter".getBytes());
        system.writeIfs("/sfm/a.pdf", "a".getBytes());
        DataObject d = session();
        new IFSFileAdapter(d).show(d);
        // The folder listing mixes files and subfolders in a single name order, so "a.pdf" comes
        // before "templates".
        assertEquals(List.of("a.pdf", "templates"), column(d, "name"));

        // Row 2 is the templates folder, and opening it replaces the listing with that folder's
        // contents.
        d.runRowAction(2, "Button.Open");
        assertEquals(List.of("DEFAULT.pdf"), column(d, "name"));
        assertArrayEquals("letter".getBytes(), ((BinaryObject) d.runRowAction(1, "Button.Download")).getContent());
        d.runAction("import-file");
        d.setFile("file", "b.txt", "b".getBytes());
        // The upload is stored in the folder that is open at that moment, here /sfm/templates.
        d.runAction("importeren");
        assertEquals("b", Files.readString(system.ifs("/sfm/templates/b.txt").toPath()));

        d.runAction("Button.Back");
        d.selectRows(new int[] { 1 });
        // The first Delete only shows the selected file for confirmation, so the file still exists
        // afterwards; the second Delete removes it and returns to the folder listing.
        d.runAction("Button.Delete");
        assertEquals(List.of("a.pdf"), column(d, "name"));
        assertTrue(system.ifs("/sfm/a.pdf").exists());
        d.runAction("Button.Delete");
        assertFalse(system.ifs("/sfm/a.pdf").exists());
        assertEquals(List.of("templates"), column(d, "name"));
    }

    @Test
    void mailTextsAreAddedOnlyWithADocumentTypeEditedDownloadedAndDeleted() throws Exception {
        // The templates folder must exist before the adapter can write the mail text file into it.
        system.ifs("/sfm/templates").mkdirs();
        // A document type row is created first because the add form offers only existing types,
        // here shown by its description "Extern".
        DocTypeManagerFactory.getInstance().create(new DocTypeDataBean("XTER01", "Extern"));
        DataObject d = session();
        new MailTextAdapter(d).show(d);
        d.runAction("Button.Add");
        assertTrue(TextRenderer.render(d).contains("Extern"));
        Map<String, String> input = new HashMap<>();
        input.put("language", "NL");
        input.put("subject", "Herinnering");
        input.put("attachment", "aanmaning");
        input.put("field6", "Geachte klant,");
        d.setInputs(input);
        // Saving without a document type is refused with an error and writes no file.
        d.runAction("OK");
        assertTrue(TextRenderer.render(d).contains("error"), "document type is mandatory");

        d.setInput("documentType", "XTER01");
        d.runAction("OK");
        File file = system.ifs("/sfm/templates/XTER01_NL__.txt");
        assertTrue(file.exists(), TextRenderer.render(d));
        // The document type column shows the type's description, not its code.
        assertEquals(List.of("Extern"), column(d, "documentType"));

        d.runRowAction(1, "edit");
        d.setInput("subject", "Tweede herinnering");
        d.runAction("OK");
        byte[] text = ((BinaryObject) d.runRowAction(1, "Button.Download")).getContent();
        // The edited subject replaces the first line of the file, while the attachment line stays
        // second.
        assertTrue(new String(text, StandardCharsets.UTF_8).startsWith("Tweede herinnering\naanmaning\n"));

        // Deleting a mail text removes both the file and the row in one step, without a
        // confirmation.
        d.runRowAction(1, "delete");
        assertFalse(file.exists());
        assertEquals(0, d.getScreen().getRows().size());
    }

    @Test
    void letterPapersAreUploadedWithTheirRowChangedAndDeletedWithTheirFile() throws Exception {
        system.ifs("/sfm/templates").mkdirs();
        DataObject d = session();
        new LetterPaperAdapter(d).show(d);
        // Adding a letter paper is an upload; OK stores the PDF under /sfm/templates with its
        // uploaded name and creates a row keyed by that name.
        d.runAction("Button.Add");
        d.setFile("file", "ACME.pdf", "%PDF-acme".getBytes());
        d.runAction("OK");
        File pdf = system.ifs("/sfm/templates/ACME.pdf");
        assertTrue(pdf.exists());
        assertEquals(List.of("ACME.pdf"), column(d, "name"));

        d.runRowAction(1, "edit");
        // The landscape input is sent as the text "true" and stored as a boolean on the letter
        // paper row.
        d.setInput("landscape", "true");
        d.runAction("OK");
        assertTrue(LetterPaperManagerFactory.getInstance().findByPrimaryKey("ACME.pdf").getLandscape());
        assertEquals(List.of("true"), column(d, "landscape"));

        // Deleting the row also deletes the PDF it names.
        d.runRowAction(1, "delete");
        assertFalse(pdf.exists());
        assertEquals(0, d.getScreen().getRows().size());
    }

    @Test
    void externalDocumentTypesRefuseAnEmptyCodeAndAreAddedEditedAndDeleted() throws Exception {
        DataObject d = session();
        new DocumentTypeAdapter(d).show(d);
        d.runAction("Button.Add");
        // OK on an empty add form is refused with the message "Enter a code", and no row is
        // stored.
        d.runAction("OK");
        assertTrue(TextRenderer.render(d).contains("Enter a code"));

        d.setInput("doctype", "XTER02");
        d.setInput("doctypedescription", "Offerte");
        d.runAction("OK");
        assertEquals(List.of("XTER02"), column(d, "doctype"));

        d.runRowAction(1, "edit");
        d.setInput("doctypedescription", "Contract");
        d.runAction("OK");
        // The edit is checked in the database through the type's code, which is the row's primary
        // key.
        assertEquals("Contract", DocTypeManagerFactory.getInstance().findByPrimaryKey("XTER02").getDoctypedescription());

        d.runRowAction(1, "delete");
        assertEquals(0, d.getScreen().getRows().size());
    }

    @Test
    void settingsAreSavedAndTheDaemonsRestarted() throws Exception {
        DataObject d = session();
        new ApplicationSettingAdapter(d).show(d);
        d.setInput("folder", "/other");
        d.runAction("OK");
        assertFalse(TextRenderer.render(d).contains("error"), TextRenderer.render(d));
        // The cached properties are cleared so the next reads come from what the save stored, not
        // from memory.
        Constants.clearProperties();
        assertEquals("/other", Constants.getFolder());
        // Only the folder was entered, so the xml folder setting stays unset.
        assertNull(Constants.getProperties().getProperty("xmlfolder"));
        // With that setting unset, the rebuilt menu bar has no entry labelled Label.Reports.
        assertFalse(MenuBarHelper.getMenuBar(true, d).getChildren().stream().anyMatch(menu -> "Label.Reports".equals(menu.getLabel())));
        // Saving the settings leaves the output queue handler running again.
        assertTrue(Deamon.isOutputQueueHandlerActive());
    }

    private static DataObject session() {
        // The adapters sign on with these session attributes, the host plus the SFMADMIN user and
        // password that TestSystem accepts.
        DataObject d = new DataObject();
        d.setSessionAttribute("as400", "localhost");
        d.setSessionAttribute("user", "SFMADMIN");
        d.setSessionAttribute("password", "SFMADMIN");
        return d;
    }

    /** The shown values of a column of the tables on screen. */
    private static List<String> column(DataObject d, String name) {
        // Values are gathered table by table in row order, so several tables add up to one list,
        // and a screen without rows gives an empty list.
        List<String> values = new ArrayList<>();
        for (CommonTable table : d.getScreen().getTables()) {
            for (TableRow row : table.getRows()) {
                values.add(table.getDisplayValue(row, name));
            }
        }
        return values;
    }
}
