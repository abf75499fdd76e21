/*
 * Drives DocumentCreator over sample XML files of five document types. Each must be rendered with
 * its linked layout onto the letter paper, then mailed, archived, logged and moved to Processed. A
 * missing layout, or a layout column without a matching property, sends the file to Error together
 * with a text file naming the cause. Two further tests check the column widths Opmaak derives from
 * a layout and the amount SFMReplacedElementFactory carries over to a later page. process mirrors
 * XMLListener's hand-off, and layout stores a layout through LayoutDataBean's numbered setters.
 */
package nl.quarara.spoolfilemanager.reporting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.reporting.PDFHelper;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.DocLayoutManagerFactory;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LayoutDataBean;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.Formathelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.reporting.dataobject.Opmaak;
import nl.quarara.spoolfilemanager.reporting.dataobjectfactory.ObjectFactory;

class DocumentCreatorTest {

    /**
     * The order is both the processing order and the mail order; VALUES rows line up with it by
     * index.
     */
    private static final String[] TYPES = { "AANMAN", "REKOVZ", "BETSPC", "INCSPC", "VERREK" };
    /** Per type: the partner number and values its PDF must show (partner, line, total or line amount). */
    private static final String[][] VALUES = { { "1001", "Klant AANMAN B.V.", "F1001", "Levering aanman", "135,00", "15,00" },
            { "1002", "Klant REKOVZ B.V.", "F1002", "Levering rekovz", "220,50" },
            { "1003", "Klant BETSPC B.V.", "F1003", "310,25", "NL01BANK0123456789" },
            { "1004", "Klant INCSPC B.V.", "F1004", "440,00", "NL02BANK9876543210" },
            { "1005", "Klant VERREK B.V.", "D1005", "77,70" } };

    @TempDir
    File folder;
    TestSystem system;
    File xmlfolder;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
        xmlfolder = new File(folder, "xml");
        // Not Processed, Processed and Error are all resolved under this folder.
        system.setProperties("xmlfolder", xmlfolder.getAbsolutePath());
    }

    @AfterEach
    void tearDown() {
        system.stop();
    }

    @Test
    void eachTypeIsMailedArchivedAndMovedToProcessed() throws Exception {
        // The only letter paper written, so every type's PDF must show its text Briefpapier.
        system.writeIfs("/sfm/templates/DEFAULT.pdf", TestSystem.pdf("Briefpapier B.V."));
        layout("FIS", "FactuurNummer", "FactuurDatum", "Omschrijving", "FactuurBedrag", "FactuurSaldo");
        layout("VERREKENING", "Bedrijf", "Vestiging", "DC_Nummer", "DC_Type", "VerrekendBedrag");
        for (String type : TYPES) {
            // Links each type for company 001001 and language 1 to a layout: VERREKENING for
            // VERREK, FIS for all others.
            DocLayoutManagerFactory.getInstance().create(type, "001001", 1, type.equals("AANMAN") ? 1 : 0)
                    .setLayout(type.equals("VERREK") ? "VERREKENING" : "FIS");
            // Template TYPE_1__ for language 1. Its first two lines are just "-", and the body
            // from line three is checked in the mail.
            system.writeIfs("/sfm/templates/" + type + "_1__.txt", ("-\n-\nHierbij uw document " + type).getBytes(StandardCharsets.UTF_8));
            process(type);
        }

        // One mail per type, in processing order, so mails[i] belongs to TYPES[i].
        MimeMessage[] mails = system.greenMail.getReceivedMessages();
        assertEquals(5, mails.length);
        Map<String, DocumentLog> logs = new HashMap<>();
        // The log rows are keyed by partner number, so the checks do not depend on row order.
        Iterator<?> rows = DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create()).iterator();
        while (rows.hasNext()) {
            DocumentLog log = (DocumentLog) rows.next();
            logs.put(log.getLedgerPartnerId(), log);
        }
        for (int i = 0; i < TYPES.length; i++) {
            MimeMessage mail = mails[i];
            assertEquals("klant" + VALUES[i][0] + "@example.com", mail.getAllRecipients()[0].toString());
            MimeMultipart parts = (MimeMultipart) mail.getContent();
            assertTrue(((String) parts.getBodyPart(0).getContent()).contains("Hierbij uw document " + TYPES[i]));
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            // Body part 0 is the text; part 1 is the PDF, written out through its DataHandler.
            parts.getBodyPart(1).getDataHandler().writeTo(pdf);
            String text = TestSystem.text(pdf.toByteArray());
            for (String value : VALUES[i]) {
                assertTrue(text.contains(value), TYPES[i] + " misses " + value + " in:\n" + text);
            }
            assertTrue(text.contains("Briefpapier"), "letter paper under " + TYPES[i]);
            DocumentLog log = logs.get(VALUES[i][0]);
            assertEquals(TYPES[i], log.getDocumentType());
            assertTrue(system.ifs(log.getUrl()).isFile(), log.getUrl());
            // The work file is moved to Processed/<type>/ under the delivered name, without its sv
            // prefix.
            assertTrue(new File(xmlfolder, "Processed/" + TYPES[i] + "/20210315_120000_" + TYPES[i] + ".xml").isFile());
        }
        assertEquals(0, new File(xmlfolder, "Not Processed").list().length);
    }

    @Test
    void aDocumentWithoutLayoutGoesToError() throws Exception {
        // No layout and no template exist, so the lookup of type REKOVZ, company 001001, language
        // 1 fails.
        process("REKOVZ");

        assertTrue(new File(xmlfolder, "Error/20210315_120000_REKOVZ.xml").isFile());
        String error = new String(Files.readAllBytes(new File(xmlfolder, "Error/20210315_120000_REKOVZ_error.txt").toPath()));
        assertTrue(error.contains("document_not_found REKOVZ,001001,1"), error);
        assertEquals(0, system.greenMail.getReceivedMessages().length);
    }

    @Test
    void aLayoutColumnWithoutPropertyStopsTheDocument() throws Exception {
        system.writeIfs("/sfm/templates/DEFAULT.pdf", TestSystem.pdf("Briefpapier B.V."));
        system.writeIfs("/sfm/templates/REKOVZ_1__.txt", "-\n-\nUw overzicht".getBytes(StandardCharsets.UTF_8));
        // The second column names the property Bestaatniet. It has no getter, so the error names
        // getBestaatniet and no mail is sent.
        layout("FOUT", "FactuurNummer", "Bestaatniet");
        DocLayoutManagerFactory.getInstance().create("REKOVZ", "001001", 1, 0).setLayout("FOUT");
        process("REKOVZ");

        String error = new String(Files.readAllBytes(new File(xmlfolder, "Error/20210315_120000_REKOVZ_error.txt").toPath()));
        assertTrue(error.contains("getBestaatniet"), error);
        assertEquals(0, system.greenMail.getReceivedMessages().length);
    }

    @Test
    void theColumnWidthsFollowTheFontSizeOfTheLines() throws Exception {
        layout("FIS", "FactuurNummer", "FactuurDatum", "Omschrijving", "FactuurBedrag", "FactuurSaldo");
        // Opmaak of layout FIS for type REKOVZ. Only the first three widths are compared.
        Opmaak opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(LayoutManagerFactory.getInstance().findByPrimaryKey("FIS"), "REKOVZ");

        // 10 points: 2.368421 mm a character, what is left of 180 mm shared by the five columns
        assertEquals("30mm 25mm 63mm", opmaak.getOpmaakKolomWidth1() + " " + opmaak.getOpmaakKolomWidth2() + " " + opmaak.getOpmaakKolomWidth3());
    }

    /** A two-page template with the transport elements SFMReplacedElementFactory fills (template_FIS.html has none). */
    @Test
    void aLaterPageShowsTheAmountCarriedOverFromThePageBefore() throws Exception {
        // Saldo1 and Saldo2 share page 1, which ends after Saldo2: 12,00 + 30,50 = 42,50. Page 2's
        // header must show that total in place of the placeholder "bedrag". Saldo3 sits on page 2
        // and is not part of the total.
        String xhtml = "<html><head><style>@page { @top-left { content: element(kop) } @bottom-left { content: element(voet) } }"
                + " #header { position: running(kop) } #footer { position: running(voet) }</style></head><body>"
                + "<div id=\"header\"><div id=\"transportBeforeAmount\">bedrag</div></div>"
                + "<div id=\"footer\"><div class=\"notLastPage\"><div id=\"transportAfterLabel\">Transport</div><div id=\"transportAfterAmount\">bedrag</div></div></div>"
                + "<div id=\"page\"><div id=\"Saldo1\">12,00</div><div id=\"Saldo2\" style=\"page-break-after: always\">30,50</div>"
                + "<div id=\"Saldo3\">7,00</div></div></body></html>";
        PDFTextStripper page2 = new PDFTextStripper();
        // With no end page set, the text runs from page 2 to the last page.
        page2.setStartPage(2);
        try (PDDocument pdf = PDDocument.load(PDFHelper.createPDFByteArrayfromXHTML(xhtml, new SFMReplacedElementFactory()))) {
            String text = page2.getText(pdf);
            // 4250 is the 42,50 of the first page in getFormattedAmount's format. No "bedrag"
            // placeholder may remain.
            assertTrue(text.contains(Formathelper.getFormattedAmount(4250L)) && !text.contains("bedrag"), text);
        }
    }

    /** As XMLListener does: the delivered file renamed with prefix "sv" in Not Processed, then DocumentCreator. */
    private void process(String type) throws Exception {
        String name = "20210315_120000_" + type + ".xml";
        // The sv prefix matches the name XMLListener gives its work file; later the file is
        // expected back without it.
        File work = new File(xmlfolder, "Not Processed/sv" + name);
        work.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/nl/quarara/spoolfilemanager/reporting/" + name).toPath(), work.toPath());
        // Signs on with the system, user and password of the database settings, and signs off
        // after the run.
        LoginHelper loginHelper = new LoginHelper(DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL()), SfmDBConfig.getUser(), SfmDBConfig.getPassword());
        loginHelper.login();
        new DocumentCreator(work, loginHelper.getAs400()).create();
        loginHelper.logout();
    }

    /**
     * Stores a layout with fixed margins and widths. It takes at most five columns, since lengths
     * has five entries.
     */
    private void layout(String name, String... columns) throws Exception {
        LayoutDataBean bean = new LayoutDataBean();
        bean.setLayoutName(name);
        // The table margin of 75 is above the top margin of 15, which LayOutAdapterTest shows the
        // layout screen requires.
        bean.setUpper(15);
        bean.setTabel(75);
        bean.setTotal(230);
        bean.setLower(10);
        int[] lengths = { 14, 12, 28, 14, 14 };
        for (int i = 0; i < columns.length; i++) {
            // Setter names are built from the index: setColumn1, setColumnName1, setColumnLength1
            // and so on. Column and column name both get the property name.
            LayoutDataBean.class.getMethod("setColumn" + (i + 1), String.class).invoke(bean, columns[i]);
            LayoutDataBean.class.getMethod("setColumnName" + (i + 1), String.class).invoke(bean, columns[i]);
            LayoutDataBean.class.getMethod("setColumnLength" + (i + 1), int.class).invoke(bean, lengths[i]);
        }
        bean.setLettertypeKolom("Helvetica Bold");
        // Every part gets 10 points; the expected widths in the column width test rest on this
        // size.
        for (String part : new String[] { "Adres", "Header", "Aanhef", "Kolom", "Regel", "Sluit" }) {
            LayoutDataBean.class.getMethod("setLettertypeGrootte" + part, int.class).invoke(bean, 10);
        }
        LayoutManagerFactory.getInstance().create(bean);
    }
}
