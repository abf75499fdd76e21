/*
 * Drives the layout and documents screens through a DataObject session, rendered as text by
 * TextRenderer. A layout made on the layout screen is previewed against an example XML, linked to
 * a document type on the documents screen, and then used by DocumentCreator, whose mail must show
 * its column heading. A table margin not above the top margin, or a layout with no column, must
 * show an error and leave the stored table margin at 0. The helpers fill the screens' inputs by
 * field name and press OK.
 */
package nl.quarara.spoolfilemanager.reporting.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.reporting.DocumentCreator;

/** The report layouts and documents screens (LayOutAdapter, DocumentAdapter). */
class LayOutAdapterTest {

    /**
     * The sample file is copied twice: as an example for the preview and as the work file for
     * DocumentCreator.
     */
    private static final String XML = "20210315_120000_REKOVZ.xml";

    @TempDir
    File folder;
    private TestSystem system;
    private File xmlfolder;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
        xmlfolder = new File(folder, "xml");
        system.setProperties("xmlfolder", xmlfolder.getAbsolutePath());
    }

    @AfterEach
    void tearDown() {
        system.stop();
    }

    @Test
    void aLayoutMadeAndLinkedIsPreviewedAndUsedForAMatchingXml() throws Exception {
        system.writeIfs("/sfm/templates/DEFAULT.pdf", TestSystem.pdf(null));
        system.writeIfs("/sfm/templates/REKOVZ_1__.txt", "-\n-\nUw overzicht".getBytes(StandardCharsets.UTF_8));
        DataObject d = session();
        newLayout(d, "MIJN", "REKOVZ");
        // A table margin of 80 is above the top margin of 20, so the layout is accepted.
        edit(d, "80");
        String screen = TextRenderer.render(d);
        assertFalse(screen.contains("error"), screen);
        assertTrue(screen.contains("MIJN"), screen);

        // The preview of the layout's type REKOVZ takes its data from this example copy.
        copyXml(new File(xmlfolder, "Examples/" + XML));
        // Row 1 is the layout MIJN just made; the preview's PDF must carry its column name.
        BinaryObject preview = (BinaryObject) d.runRowAction(1, "preview");
        assertEquals("application/pdf", preview.getContentType());
        assertTrue(TestSystem.text(preview.getContent()).contains("Kolom Factuur"));

        new DocumentAdapter(d).show(d);
        d.runAction("Button.Add");
        Map<String, String> key = new HashMap<>();
        key.put("documentType", "REKOVZ");
        key.put("companyId", "001001");
        key.put("language", "1");
        // The layout reference field is keyed by its class name, not by a label.
        key.put(LayoutReferenceField.class.getName(), "MIJN");
        d.setInputs(key);
        d.runAction("OK");
        // Exactly one link row, for REKOVZ, company 001001, language 1.
        assertEquals(1, d.getScreen().getRows().size(), TextRenderer.render(d));

        // Named with the sv prefix, as XMLListener leaves its work file.
        File work = new File(xmlfolder, "Not Processed/sv" + XML);
        copyXml(work);
        LoginHelper loginHelper = new LoginHelper("localhost", "SFMADMIN", "SFMADMIN");
        loginHelper.login();
        new DocumentCreator(work, loginHelper.getAs400()).create();
        MimeMultipart mail = (MimeMultipart) system.greenMail.getReceivedMessages()[0].getContent();
        // The column name in the mailed PDF shows that DocumentCreator used MIJN.
        assertTrue(TestSystem.text(mail.getBodyPart(1).getInputStream().readAllBytes()).contains("Kolom Factuur"));
    }

    @Test
    void theLayoutPanelRefusesATableMarginNotAboveTheTopMargin() throws Exception {
        DataObject d = session();
        newLayout(d, "SMAL", "AANMAN");
        // A table margin of 20 equals the top margin of 20 and is refused, so nothing is stored.
        edit(d, "20");

        assertTrue(TextRenderer.render(d).contains("error: De Waarde moet groter zijn dan 20"));
        assertEquals(0, LayoutManagerFactory.getInstance().findByPrimaryKey("SMAL").getTabel());

        // Second try with a valid table margin but an empty first column, so no columns remain.
        Map<String, String> noColumn = new HashMap<>();
        noColumn.put("Label.Table", "80");
        noColumn.put("column1", "");
        d.setInputs(noColumn);
        d.runAction("OK");
        assertTrue(TextRenderer.render(d).contains("error: Number of columns = 0"), TextRenderer.render(d));
        assertEquals(0, LayoutManagerFactory.getInstance().findByPrimaryKey("SMAL").getTabel());
    }

    /**
     * Session attributes that sign the screens on to localhost as SFMADMIN.
     */
    private static DataObject session() {
        DataObject d = new DataObject();
        d.setSessionAttribute("as400", "localhost");
        d.setSessionAttribute("user", "SFMADMIN");
        d.setSessionAttribute("password", "SFMADMIN");
        return d;
    }

    private static void newLayout(DataObject d, String name, String type) throws Exception {
        new LayOutAdapter(d).show(d);
        d.runAction("Button.Add");
        d.setInput("Label.Name", name);
        d.setInput("documentType", type);
        d.runAction("OK");
    }

    /** Top margin 20 mm, the given table margin, one column, then OK. */
    private static void edit(DataObject d, String table) {
        Map<String, String> values = new HashMap<>();
        values.put("Label.upperMargin", "20");
        values.put("Label.Table", table);
        values.put("Label.Total", "250");
        values.put("Label.bottomMargin", "20");
        values.put("column1", "FactuurNummer");
        values.put("columnName1", "Kolom Factuur");
        values.put("columnLength1", "20");
        d.setInputs(values);
        d.runAction("OK");
    }

    private void copyXml(File to) throws Exception {
        to.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/nl/quarara/spoolfilemanager/reporting/" + XML).toPath(), to.toPath());
    }
}
