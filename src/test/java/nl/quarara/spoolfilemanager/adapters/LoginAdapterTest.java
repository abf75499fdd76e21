/*
 * Tests the sign-on adapter against TestSystem: logons refused first by the sign-on and then by
 * the licence, a deep link whose query string describes an uploaded document, a deep link arriving
 * through the servlet in a session that has already shown the login page, and the database
 * settings form shown while the settings file is empty. The licence check is never passed, so the
 * tests call logonCompleted() directly to carry on as a logged-on user. LastLoginAdapter lets a
 * test reach the adapter instance the servlet builds itself.
 */
package nl.quarara.spoolfilemanager.adapters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;

import javax.servlet.ServletConfig;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.renderer.TextRenderer;
import nl.quarara.esp.servlet.ESPServlet;
import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.session.ESPSession;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.deamons.Deamon;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;

class LoginAdapterTest {

    @TempDir
    File folder;
    TestSystem system;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
    }

    @AfterEach
    void tearDown() {
        system.stop();
    }

    @Test
    void loginIsRefusedByTheSignOnThenByTheLicence() throws Exception {
        // A null query string gives a request without a deep link.
        HttpDataObject dataObject = new HttpDataObject(TestSystem.request(folder, null));
        LoginAdapter adapter = new LoginAdapter(dataObject);
        adapter.main(dataObject);

        adapter.getUserField().setValue("SFMADMIN");
        adapter.getPasswordField().setValue("WRONG");
        adapter.login(dataObject);
        // A wrong password is rejected with the sign-on's own message.
        assertEquals("Password not correct for user profile SFMADMIN.", adapter.getLoginPanel().getMessage());

        adapter.getPasswordField().setValue("SFMADMIN");
        adapter.login(dataObject);
        // With the right password the licence check refuses next, so the logon is not completed
        // and no user is stored in the session.
        assertEquals("No valid licence for module BAS", adapter.getLoginPanel().getMessage());
        assertFalse(dataObject.getSession().isLogonCompleted());
        assertNull(dataObject.getSessionAttribute("user"));
    }

    @Test
    void deepLinkUploadIsStoredWithItsLog() throws Exception {
        // The onbasecoupling setting is switched on before the deep link is read.
        system.setProperties("onbasecoupling", "true");
        system.ifs("/sfm").mkdirs();
        // The stored file name is built from these parameters in order, documentKind,
        // documentType, companyId, ledgerPartnerId and invoiceId, followed by a 6-digit and a
        // 9-digit group: Debiteur_FACT_001_4711_F1_dddddd_ddddddddd.pdf.
        HttpDataObject dataObject = new HttpDataObject(TestSystem.request(folder, "documentKind=Debiteur&documentType=FACT&companyId=001&ledgerPartnerId=4711&invoiceId=F1"));
        LoginAdapter adapter = new LoginAdapter(dataObject);
        adapter.main(dataObject);
        adapter.logonCompleted(); // behind the licence check
        dataObject.setFile("file", "factuur.pdf", new byte[] { 1, 2, 3 });
        dataObject.runAction("Button.OK");

        DocumentLog log = (DocumentLog) DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).iterator().next();
        // The document kind Debiteur is logged with ledger type "1".
        assertEquals("1", log.getLedgerType());
        assertTrue(log.getUrl().matches("/sfm/Debiteur_FACT_001_4711_F1_\\d{6}_\\d{9}\\.pdf"), log.getUrl());
        // The stored PDF has the 3 bytes uploaded.
        assertEquals(3, system.ifs(log.getUrl()).length());
        // An XML file with the same base name is written next to the PDF.
        assertTrue(system.ifs(log.getUrl().replace(".pdf", ".xml")).isFile());
    }

    /** The login adapter that the servlet made last. */
    public static class LastLoginAdapter extends LoginAdapter {
        /**
         * Static so the test can reach the instance created inside the servlet; each new
         * construction overwrites it.
         */
        static LastLoginAdapter last;

        public LastLoginAdapter(DataObject dataObject) throws Exception {
            super(dataObject);
            last = this;
        }
    }

    @Test
    void deepLinkInASessionThatShowedTheLoginPageAsksForTheFileAfterLogon() throws Exception {
        system.ifs("/sfm").mkdirs();
        ESPServlet servlet = new ESPServlet();
        // The config proxy answers every call by its first argument: "loginAdapter" yields
        // LastLoginAdapter's class name, "textBundle" yields the translation bundle, and anything
        // else yields null.
        servlet.init((ServletConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { ServletConfig.class },
                (proxy, method, args) -> "loginAdapter".equals(args[0]) ? LastLoginAdapter.class.getName()
                        : "textBundle".equals(args[0]) ? ESPTranslationContext.getTextBundle() : null));
        // The response proxy returns a writer that discards output for getWriter and null for
        // every other method.
        ServletResponse response = (ServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { HttpServletResponse.class },
                (proxy, method, args) -> method.getName().equals("getWriter") ? new PrintWriter(new StringWriter()) : null);
        HttpSession session = TestSystem.session(folder);
        // The first request shows the login page in this session; the second brings the deep link
        // into that same session.
        servlet.service(TestSystem.request(session, null), response);
        servlet.service(TestSystem.request(session, "documentKind=Debiteur&documentType=FACT&companyId=001&ledgerPartnerId=4711&invoiceId=F7"), response);

        // The data object is built on the ESPSession that the servlet stored in the HTTP session
        // under its class name, so its actions run in that session.
        HttpDataObject dataObject = new HttpDataObject(null, (ESPSession) session.getAttribute(ESPSession.class.getName()));
        dataObject.setFile("file", "factuur.pdf", new byte[] { 1, 2, 3 });
        dataObject.runAction("Button.OK");
        // Before logon the upload is not stored, and the login page is rendered again.
        assertTrue(TextRenderer.render(dataObject).contains("[Log in]"));
        assertEquals(0, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).size());

        // After logonCompleted the upload is repeated and now stored, giving exactly one log row.
        LastLoginAdapter.last.logonCompleted(); // behind the licence check
        dataObject.setFile("file", "factuur.pdf", new byte[] { 1, 2, 3 });
        dataObject.runAction("Button.OK");
        assertEquals(1, DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).size(), TextRenderer.render(dataObject));
    }

    @Test
    void databaseSettingsAreAskedWhileMissing() throws Exception {
        // The database settings file is looked up on the class path and emptied so that the
        // settings count as missing; the finally block writes the original bytes back for the
        // other tests.
        URL url = DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties");
        File file = new File(url.toURI());
        byte[] settings = Files.readAllBytes(file.toPath());
        try {
            Files.write(file.toPath(), new byte[0]);
            assertFalse(DBPropertiesHelper.dbPropertiesProvided());
            HttpDataObject dataObject = new HttpDataObject(TestSystem.request(folder, null));
            // MainAdapter is set as the session's main adapter before LoginAdapter.main is called
            // by name.
            dataObject.getSession().setMainAdapterClass(MainAdapter.class.getName());
            dataObject.callMethod(LoginAdapter.class.getName(), "main");
            assertTrue(TextRenderer.render(dataObject).contains("Database URL"));

            dataObject.setInput("Label.DBURL", "jdbc:as400://localhost/SFM");
            dataObject.setInput("Label.DBSchema", "SFM");
            dataObject.setInput("Label.DBUser", "SFMTECH");
            dataObject.setInput("Label.DBPassword", "SFMTECH");
            // OK stores the four settings, after which they count as provided and the output queue
            // handler is running.
            dataObject.runAction("Button.OK");

            assertTrue(DBPropertiesHelper.dbPropertiesProvided());
            assertTrue(Deamon.isOutputQueueHandlerActive());
        } finally {
            Files.write(file.toPath(), settings);
        }
    }
}
