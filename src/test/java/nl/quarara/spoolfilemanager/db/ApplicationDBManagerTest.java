/*
 * Tests the conversion that ApplicationDBManager runs on the TestSystem database: an empty
 * database gets every table and the current version, databases stamped with older versions get
 * their data upgraded, a layout row is exported as XML, and a result set opened before a
 * conversion is still read afterwards. storedVersion() and convertAs() subclass the manager
 * anonymously. The first captures the database version while the conversion decides whether to
 * skip; the second forces a conversion stamped with a chosen version to fake an older database.
 */
package nl.quarara.spoolfilemanager.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.impl.LayoutManager_Impl;
import nl.quarara.spoolfilemanager.db.impl.LetterPaperManager_Impl;

class ApplicationDBManagerTest {

    @TempDir
    File folder;
    TestSystem system;
    DBData dbd;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
        // The default connection data for the application is what both helpers and the tests pass
        // to convert.
        dbd = DBData.getDefaultDBData(Constants.APPLICATION);
    }

    @AfterEach
    void tearDown() {
        system.stop();
    }

    /** The version the database holds, as the conversion sees it. */
    private String storedVersion() throws Exception {
        // A one-element array lets the anonymous subclass hand a value back, because it can
        // capture only effectively final locals.
        final String[] seen = new String[1];
        new ApplicationDBManager() {
            protected boolean skipConversion(DBConnectionPool pool) throws Exception {
                // The version is read inside skipConversion, and super then makes its usual
                // decision, so the conversion runs as it normally would.
                seen[0] = getCurrentDataBaseVersion();
                return super.skipConversion(pool);
            }
        }.convert(dbd);
        return seen[0];
    }

    /** Converts the database as the program of that version did. */
    private void convertAs(String version) throws Exception {
        new ApplicationDBManager() {
            // Never skipping forces the conversion to run, and it stamps the version given below
            // instead of the current one.
            protected boolean skipConversion(DBConnectionPool pool) {
                return false;
            }
            protected String getNewDataBaseVersion() {
                return version;
            }
        }.convert(dbd);
    }

    @Test
    void emptyDatabaseGetsEveryTableAndTheVersion() throws Exception {
        DBConnectionPool pool = (DBConnectionPool) DBPersistenceManager.getConnectionProvider(dbd);
        DBConnection connection = pool.getConnection();
        for (PersistenceMetaData metaData : new ApplicationDBManager().getPersistenceMetaDataArray()) {
            // Each COUNT query fails if its table is missing, so the loop passing shows every
            // table exists; the count itself is discarded.
            ResultSet rs = connection.getPreparedStatement("count", "SELECT COUNT(*) FROM " + pool.getPrefix() + metaData.getTableName(pool)).executeQuery();
            rs.next();
            rs.close();
        }
        pool.returnConnection(connection);
        // On an empty database the conversion already stored "2021.01", the version read back
        // here.
        assertEquals("2021.01", storedVersion());
    }

    @Test
    void databaseOf2011GetsALetterPaperPerTemplate() throws Exception {
        // The database is stamped 2011.01 first, and the templates are written afterwards so only
        // the real conversion below finds them.
        convertAs("2011.01");
        system.writeIfs("/sfm/templates/001.pdf", new byte[] { 1 });
        system.writeIfs("/sfm/templates/002.pdf", new byte[] { 1 });
        system.writeIfs("/sfm/templates/AANMAN_NL__.txt", new byte[] { 1 });

        new ApplicationDBManager().convert(dbd);

        assertEquals("001.pdf", LetterPaperManagerFactory.getInstance().findByPrimaryKey("001.pdf").getName());
        assertEquals("002.pdf", LetterPaperManagerFactory.getInstance().findByPrimaryKey("002.pdf").getName());
        // Only the .pdf templates get a letter paper row; the .txt mail text does not.
        assertThrows(FinderException.class, () -> LetterPaperManagerFactory.getInstance().findByPrimaryKey("AANMAN_NL__.txt"));
        assertEquals("2021.01", storedVersion());
    }

    @Test
    void databaseOf2012HasTheZipOfADocumentLogExtracted() throws Exception {
        // The zip entry "Factuur F1.pdf" is extracted to "/sfm/F1_Factuur_Origineel.pdf", and the
        // zip itself is kept.
        convertAs("2012.01");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("Factuur F1.pdf"));
            out.write(TestSystem.pdf("F1"));
        }
        system.writeIfs("/sfm/Factuur F1.zip", zip.toByteArray());
        DocumentLogDataBean bean = new DocumentLogDataBean();
        bean.setLogDate(new Date());
        bean.setLogTime(new Time(System.currentTimeMillis()));
        // The log row points at the zip, which is how the conversion finds the archive to extract.
        bean.setLedgerType("1");
        bean.setUrl("/sfm/Factuur F1.zip");
        DocumentLogManagerFactory.getInstance().create(bean);

        new ApplicationDBManager().convert(dbd);

        assertTrue(system.ifs("/sfm/F1_Factuur_Origineel.pdf").isFile());
        assertTrue(system.ifs("/sfm/Factuur F1.zip").isFile());
    }

    @Test
    void layoutExportHasAnElementForEveryColumn() throws Exception {
        // The layout L1 is created with default values, so its numeric columns are exported as
        // "0".
        LayoutManagerFactory.getInstance().create("L1");
        DBConnectionPool pool = (DBConnectionPool) DBPersistenceManager.getConnectionProvider(dbd);
        DBConnection connection = pool.getConnection();
        ResultSet rs = connection.getPreparedStatement("export", "SELECT * FROM " + pool.getPrefix() + "LAYOUT").executeQuery();
        rs.next();
        Element layout = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("layout");
        // A child element is added to the layout element for each column of the row, named as in
        // the asserted tags such as columnlength2.
        LayoutManager_Impl.addBOFieldsToElement(rs, layout, pool);
        rs.close();
        pool.returnConnection(connection);
        assertEquals("0", layout.getElementsByTagName("columnlength2").item(0).getTextContent());
        assertEquals("0", layout.getElementsByTagName("columnlength8").item(0).getTextContent());
        assertEquals("0", layout.getElementsByTagName("lettertypegrootteregel").item(0).getTextContent());
    }

    @Test
    void foundRowIsReadAfterTheConversionClosedThePooledConnections() throws Exception {
        LetterPaperManagerFactory.getInstance().create("001.pdf");
        // The result set is opened before the conversion and read after it, checking that the
        // found row stays readable.
        ResultSet rs = ((LetterPaperManager_Impl) LetterPaperManagerFactory.getInstance()).getResultSet("001.pdf");
        new ApplicationDBManager().convert(dbd);
        assertEquals("001.pdf", rs.getString("name"));
        rs.close();
    }
}
