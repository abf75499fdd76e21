/*
 * Exercises the report file browser over a local xml folder that the xmlfolder setting points at,
 * inside the test's temporary folder. The single test builds a tree of status subfolders and then
 * walks the browser through open, move to Not Processed, download, rename, delete with
 * confirmation and import. After each step it compares the names listed on screen. It also checks
 * that a rename whose new name climbs out of the folder is refused and leaves no file behind.
 * names() reads the ReportFile object behind each row, so it sees file names and not their
 * rendered labels.
 */
package nl.quarara.spoolfilemanager.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.reporting.ReportFile;

/** The report files screen over the local xml folder. */
class FileAdapterTest {

    @TempDir
    File folder;
    private TestSystem system;
    private File xmlfolder;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
        // The xml folder is not created here; write() creates each parent folder it needs.
        xmlfolder = new File(folder, "xml");
        system.setProperties("xmlfolder", xmlfolder.getAbsolutePath());
    }

    @AfterEach
    void tearDown() {
        system.stop();
    }

    @Test
    void listsDownloadsRenamesMovesDeletesAndImportsFilesInsideTheXmlFolderOnly() throws Exception {
        // Definitions exists on disk but is not listed in the first screen, where only the three
        // status folders appear.
        new File(xmlfolder, "Definitions").mkdirs();
        write("Not Processed/a.xml");
        write("Error/b.xml");
        write("Processed/AANMAN/e.xml");
        DataObject d = new DataObject();
        d.setSessionAttribute("as400", "localhost");
        d.setSessionAttribute("user", "SFMADMIN");
        d.setSessionAttribute("password", "SFMADMIN");
        new FileAdapter(d).show(d);
        assertEquals(List.of("Error", "Not Processed", "Processed"), names(d));

        d.runRowAction(1, "Button.Open");
        assertEquals(List.of("b.xml"), names(d));
        // Moving b.xml out of Error empties that folder's listing.
        d.runRowAction(1, "Button.MoveToNotProcessed");
        assertTrue(TextRenderer.render(d).contains("File moved"));
        assertEquals(List.of(), names(d));

        d.runAction("Button.Back");
        // After Back, row 2 is Not Processed, which now holds a.xml and the moved b.xml.
        d.runRowAction(2, "Button.Open");
        assertEquals(List.of("a.xml", "b.xml"), names(d));
        BinaryObject download = (BinaryObject) d.runRowAction(1, "Button.Download");
        assertArrayEquals("<a.xml/>".getBytes(), download.getContent());

        d.runRowAction(1, "Button.Rename");
        // The input is the name without extension; ".xml" is kept, so "c" gives c.xml, which is
        // listed after b.xml.
        d.setInput("new_value", "c");
        d.runAction("rename");
        assertEquals(List.of("b.xml", "c.xml"), names(d));
        d.runRowAction(1, "Button.Rename");
        // A name with parent steps is refused with an error, and nothing is written next to the
        // xml folder.
        d.setInput("new_value", "../../outside");
        d.runAction("rename");
        assertTrue(TextRenderer.render(d).contains("error: Could not rename"));
        assertFalse(new File(folder, "outside.xml").exists());

        d.selectRows(new int[] { 2 });
        d.runAction("Button.Delete");
        // The first Delete asks for confirmation of the selected row 2 (c.xml); the second one
        // deletes it.
        d.runAction("Button.Delete");
        assertEquals(List.of("b.xml"), names(d));

        d.runAction("import-file");
        d.setFile("file", "d.xml", "<d/>".getBytes());
        d.runAction("importeren");
        assertEquals(List.of("b.xml", "d.xml"), names(d));

        d.runAction("Button.Back");
        // Row 3 is Processed and its row 1 is the AANMAN subfolder, so the rename is done two
        // levels deep.
        d.runRowAction(3, "Button.Open");
        d.runRowAction(1, "Button.Open");
        d.runRowAction(1, "Button.Rename");
        d.setInput("new_value", "f");
        d.runAction("rename");
        assertEquals(List.of("f.xml"), names(d), TextRenderer.render(d));

        // g.xml is written straight into the xml folder root, outside every status folder.
        write("g.xml");
        d.runAction("Button.Back");
        d.runAction("Button.Back");
        // Rows are 1-based, so the list index of g.xml is raised by one.
        d.runRowAction(names(d).indexOf("g.xml") + 1, "Button.Rename");
        d.setInput("new_value", "h");
        d.runAction("rename");
        assertTrue(new File(xmlfolder, "h.xml").isFile(), TextRenderer.render(d));
    }

    private void write(String path) throws Exception {
        File file = new File(xmlfolder, path);
        file.getParentFile().mkdirs();
        // Each file holds its own name as an empty XML element, for example "<a.xml/>", which the
        // download check compares against.
        Files.write(file.toPath(), ("<" + file.getName() + "/>").getBytes());
    }

    private static List<String> names(DataObject d) {
        List<String> names = new ArrayList<>();
        for (TableRow row : d.getScreen().getRows()) {
            names.add(((ReportFile) row.getObject()).getName());
        }
        return names;
    }
}
