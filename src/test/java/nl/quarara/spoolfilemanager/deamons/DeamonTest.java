/*
 * Runs the spool file manager's background workers end to end against a TestSystem built in a
 * temporary folder. OutputQueueHandler takes spooled files that have stored metadata off the
 * output queue SFM/SFMOUTQ, mails them as PDF, archives and logs them, then holds or deletes them.
 * SpooledFileHandler.handlePdf is also called directly, and FolderListener and XMLListener are
 * checked on archiving and on retrying. Each test gets a fresh system in setUp, which tearDown
 * stops. hostUnreachable and pass let a test break the host and run one listener pass on the test
 * thread, so retries are checked without waiting on timers.
 */
package nl.quarara.spoolfilemanager.deamons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;

import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.SpooledFile;

import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.ExtendedSpooledFileInfo;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.TestSystem;
import nl.quarara.spoolfilemanager.db.DocTypeCounterManagerFactory;
import nl.quarara.spoolfilemanager.db.DocTypeCounterPK;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManagerFactory;
import nl.quarara.util.SpooledFileInfo;

class DeamonTest {

    /**
     * Key=value lines stored with a spooled file. reportName, companyId, ledgerPartnerId and
     * invoiceId reappear in the expected archive name /sfm/Debiteur_Aanmaning_001_4711_F1_..., and
     * mailTo is the mail's recipient.
     */
    private static final String METADATA = "reportName=Aanmaning\ndocumentType=AANMAN\ncompanyId=001\nlanguage=NL\n"
            + "ledgerType=1\nledgerPartnerId=4711\nledgerPartnerName=Klant\ninvoiceId=F1\nmailTo=klant@example.com\nmailFrom=sfm@example.com\n";

    /**
     * JUnit gives each test a new empty folder. It is also the root that sfm.systems points at, so
     * the system localhost lives in folder/localhost, as the second test's path shows.
     */
    @TempDir
    File folder;
    TestSystem system;

    @BeforeEach
    void setUp() throws Exception {
        system = new TestSystem(folder);
    }

    @AfterEach
    void tearDown() {
        // Runs after every test, a failing one too, so nothing a test started carries over into
        // the next.
        system.stop();
    }

    /**
     * Snapshot of SFM/SFMOUTQ as "JOB STATE" strings in list order. A deleted spooled file simply
     * drops out, which is how the deletion of BJOB shows.
     */
    private List<String> states(AS400 as400) throws Exception {
        List<String> states = new ArrayList<String>();
        for (SpooledFile spooledFile : SpooledFile.list(as400, "SFM", "SFMOUTQ")) {
            states.add(spooledFile.getJobName() + " " + spooledFile.getState());
        }
        return states;
    }

    /** One pass of a listener's timer task, as its timer runs it once the listener has started. */
    private static void pass(Object listener) throws Exception {
        // The listener's nested timer task, found by its binary name. Its constructor takes the
        // listener as enclosing instance, and setAccessible allows building it even when it is
        // private. Running it on the test thread gives exactly one pass and starts no Timer.
        Constructor<?> task = Class.forName(listener.getClass().getName() + "$MyTimerTask").getDeclaredConstructor(listener.getClass());
        task.setAccessible(true);
        ((TimerTask) task.newInstance(listener)).run();
    }

    /** The host (and its database) cannot be reached from now on; the settings are read again. */
    private void hostUnreachable() throws Exception {
        // Clears the cached settings so the next pass reads them again. sfm.systems then names a
        // root without the system's folder, so AS400 sign-on throws UnknownHostException. The
        // pooled database connections are closed too, so the next query has to connect anew.
        Constants.clearProperties();
        System.setProperty("sfm.systems", new File(folder, "unreachable").getAbsolutePath());
        ((DBConnectionPool) DBPersistenceManager.getConnectionProvider(DBData.getDefaultDBData(Constants.APPLICATION))).disconnectAll();
    }

    @Test
    void spooledFileInTheOutputQueueIsMailedArchivedAndHeldOrDeleted() throws Exception {
        // Letter paper for company 001. Its text BRIEFPAPIER must show up in the mailed PDF, and
        // the LetterPaperDataBean row registers it by name.
        system.writeIfs("/sfm/templates/001.pdf", TestSystem.pdf("BRIEFPAPIER"));
        LetterPaperDataBean letterPaper = new LetterPaperDataBean();
        letterPaper.setName("001.pdf");
        LetterPaperManagerFactory.getInstance().create(letterPaper);
        // Template named after documentType, language and companyId of METADATA. Line one becomes
        // the subject and line two the attachment name plus .pdf; the rest is the body, as the
        // assertions below check.
        system.writeIfs("/sfm/templates/AANMAN_NL_001_.txt", "Uw aanmaning\nAanmaning 4711\nGeachte klant,\nzie bijlage.".getBytes("UTF-8"));
        // Only BJOB and CJOB get metadata. AJOB has none, so the handler leaves it in the queue as
        // *READY.
        SpooledFileDataManagerFactory.getInstance().create("BJOB", "SFMADMIN", 1, 1).setData(METADATA);
        SpooledFileDataManagerFactory.getInstance().create("CJOB", "SFMADMIN", 2, 1).setData(METADATA);

        OutputQueueHandler handler = new OutputQueueHandler();
        handler.start();
        // Waits up to 10 s (100 × 100 ms) for the handler to become active, so the files below are
        // dropped into a queue it already watches.
        for (int i = 0; i < 100 && !handler.isActive(); i++) {
            Thread.sleep(100);
        }
        // AJOB has no data and no save attribute. BJOB has two pages split by a form feed and
        // save=*NO, so it is deleted. CJOB has save=*YES, so it is held.
        system.dropSpooledFile("SFM", "SFMOUTQ", "AJOB", "SFMADMIN", "000003", "QPRINT", 1, "Zonder gegevens", null);
        system.dropSpooledFile("SFM", "SFMOUTQ", "BJOB", "SFMADMIN", "000001", "QPRINT", 1, "Aanmaning regel 1\fpagina 2", "save=*NO");
        system.dropSpooledFile("SFM", "SFMOUTQ", "CJOB", "SFMADMIN", "000002", "QPRINT", 1, "Aanmaning regel 1", "save=*YES");

        AS400 as400 = new AS400("localhost", "SFMTECH", "SFMTECH");
        // Polled for up to 30 s (300 × 100 ms) because the handler works on its own thread. The
        // handler is stopped before the assertions either way.
        String expected = "[AJOB *READY, CJOB *HELD]";
        for (int i = 0; i < 300 && !states(as400).toString().equals(expected); i++) {
            Thread.sleep(100);
        }
        handler.stop();

        assertEquals(expected, states(as400).toString());
        MimeMessage[] mails = system.greenMail.getReceivedMessages();
        // One mail each for BJOB and CJOB; AJOB gives none. Body part 1 is the PDF attachment.
        assertEquals(2, mails.length);
        assertEquals("Uw aanmaning", mails[0].getSubject());
        Multipart multipart = (Multipart) mails[0].getContent();
        assertEquals("Aanmaning 4711.pdf", multipart.getBodyPart(1).getFileName());
        String pdfText = TestSystem.text(multipart.getBodyPart(1).getInputStream().readAllBytes());
        assertTrue(pdfText.contains("Aanmaning regel 1"));
        assertTrue(pdfText.contains("BRIEFPAPIER"));

        // Copied into a list so get(0) can be used on the collection the manager returns.
        List<?> logs = new ArrayList<Object>(DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)));
        assertEquals(2, logs.size());
        DocumentLog log = (DocumentLog) logs.get(0);
        assertEquals("4711", log.getLedgerPartnerId());
        assertTrue(log.getUrl().startsWith("/sfm/Debiteur_Aanmaning_001_4711_F1_"));
        assertTrue(system.ifs(log.getUrl()).isFile());

        DocTypeCounterPK key = new DocTypeCounterPK();
        key.setDoctype("AANMAN");
        key.setDate(new Date());
        // Today's AANMAN counter is counted once for each of the two documents.
        assertEquals(2, DocTypeCounterManagerFactory.getInstance().findOrCreate(key).getCounter());
    }

    @Test
    void handlerThatRecoveredFromAnErrorIsInactiveOnceStopped() throws Exception {
        // The handler runs on a thread of the test's own instead of through start(), so the test
        // can watch its Thread.State and join it.
        OutputQueueHandler handler = new OutputQueueHandler();
        // Unreachable before the run begins, so the first sign-on fails and the thread goes into
        // its timed wait, polled for up to 5 s (500 × 10 ms).
        System.setProperty("sfm.systems", new File(folder, "unreachable").getAbsolutePath());
        Thread thread = new Thread(handler);
        thread.start();
        for (int i = 0; i < 500 && thread.getState() != Thread.State.TIMED_WAITING; i++) {
            Thread.sleep(10);
        }
        // the host is back; end the handler's wait of five minutes before it tries again
        System.setProperty("sfm.systems", folder.getAbsolutePath());
        thread.interrupt();
        // This file under localhost appears once the handler reaches the output queue on the
        // restored host. The test waits for it for up to 10 s.
        File outputQueue = new File(folder, "localhost/qsys/SFM.lib/SFMOUTQ.outq/outq.properties");
        for (int i = 0; i < 100 && !outputQueue.isFile(); i++) {
            Thread.sleep(100);
        }
        // Stopped while it runs. The thread must then end within the join's 10 s, even though a
        // new spooled file arrives after the stop.
        handler.stop();
        system.dropSpooledFile("SFM", "SFMOUTQ", "AJOB", "SFMADMIN", "000003", "QPRINT", 1, "Zonder gegevens", null);
        thread.join(10000);

        assertFalse(thread.isAlive());
        assertFalse(handler.isActive());
    }

    @Test
    void spooledFileWithoutLetterPaperIsMailedAndOneWhoseExternalConversionFailsIsNot() throws Exception {
        // Templates for both types. No letter paper is written, not even DEFAULT.pdf.
        system.writeIfs("/sfm/templates/AANMAN_NL_001_.txt", "Uw aanmaning\nAanmaning 4711\nzie bijlage.".getBytes("UTF-8"));
        system.writeIfs("/sfm/templates/XTERNA_NL_001_.txt", "Uw document\nDocument 4711\nzie bijlage.".getBytes("UTF-8"));
        system.dropSpooledFile("SFM", "SFMOUTQ", "BJOB", "SFMADMIN", "000001", "QPRINT", 1, "Aanmaning regel 1", null);
        AS400 as400 = new AS400("localhost", "SFMTECH", "SFMTECH");
        // The only spooled file in the queue, BJOB, is used for both calls below.
        SpooledFileInfo spooledFile = new SpooledFileInfo(SpooledFile.list(as400, "SFM", "SFMOUTQ").get(0));

        // no letter paper, not even DEFAULT.pdf
        byte[] pdf = SpooledFileHandler.handlePdf(new ExtendedSpooledFileInfo(spooledFile, METADATA), as400);
        assertTrue(TestSystem.text(pdf).contains("Aanmaning regel 1"));
        assertEquals(1, system.greenMail.getReceivedMessages().length);

        // the host's conversion program of an external document fails: no mail without its PDF
        assertThrows(Exception.class, () -> SpooledFileHandler.handlePdf(new ExtendedSpooledFileInfo(spooledFile, METADATA.replace("AANMAN", "XTERNA")), as400));
        assertEquals(1, system.greenMail.getReceivedMessages().length);
    }

    @Test
    void deliveredFileIsArchivedWithTheAttributesOfItsName() throws Exception {
        // With onbasecoupling set, an .xml file is expected beside the archived PDF, as checked
        // below.
        system.setProperties("onbasecoupling", "true");
        system.ifs("/sfm").mkdirs();
        // The name's parts are the prefix sv, then kind, type, company, partner and invoice, then
        // two trailing parts. The archive name under /sfm keeps everything except the sv prefix.
        File delivered = new File(folder, "svCrediteur_INKFACT_001_998_F77_261210_101010123.pdf");
        Files.write(delivered.toPath(), TestSystem.pdf("FACTUUR"));

        new FolderListener().processFile(delivered);

        DocumentLog log = (DocumentLog) DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).iterator().next();
        assertEquals("Crediteur", log.getDocumentKind());
        assertEquals("INKFACT", log.getDocumentType());
        // The name holds no ledger type of its own. The value 2 is expected for the kind
        // Crediteur, where METADATA's Debiteur goes with ledgerType 1.
        assertEquals("2", log.getLedgerType());
        assertEquals("998", log.getLedgerPartnerId());
        assertEquals("F77", log.getInvoiceId());
        assertEquals("/sfm/Crediteur_INKFACT_001_998_F77_261210_101010123.pdf", log.getUrl());
        assertTrue(TestSystem.text(Files.readAllBytes(system.ifs(log.getUrl()).toPath())).contains("FACTUUR"));
        assertTrue(system.ifs("/sfm/Crediteur_INKFACT_001_998_F77_261210_101010123.xml").isFile());

        // module PLS is not licensed: the listener does not start
        system.setProperties("externaldelivery", "true", "monitorfolder", folder.getAbsolutePath());
        FolderListener listener = new FolderListener();
        listener.start();
        assertFalse(listener.monitorActive);
    }

    @Test
    void listenersTryAFileThatFailedAgainAtTheNextPass() throws Exception {
        File xmlfolder = new File(folder, "xml");
        system.setProperties("xmlfolder", xmlfolder.getAbsolutePath());
        FolderListener folderListener = new FolderListener();
        // sourceFolder is assigned directly, so pass works on this folder without the listener
        // being started.
        folderListener.sourceFolder = new File(folder, "delivery");
        folderListener.sourceFolder.mkdirs();
        // Delivered file without the sv prefix. After a successful pass it is archived under its
        // own name.
        Files.write(new File(folderListener.sourceFolder, "Debiteur_FACT_001_4711_F1_261210_101010123.pdf").toPath(), TestSystem.pdf("FACTUUR"));
        XMLListener xmlListener = new XMLListener();
        xmlListener.sourceFolder = new File(xmlfolder, "Not Processed");
        xmlListener.sourceFolder.mkdirs();
        // No layout exists for REKOVZ, so even with the host back this file ends in Error, not in
        // Processed.
        Files.copy(new File("src/test/resources/nl/quarara/spoolfilemanager/reporting/20210315_120000_REKOVZ.xml").toPath(),
                new File(xmlListener.sourceFolder, "20210315_120000_REKOVZ.xml").toPath());

        // Called again before each pass, so settings cached or connections opened during the
        // folder pass do not reach the XML pass.
        hostUnreachable();
        pass(folderListener);
        hostUnreachable();
        pass(xmlListener);
        // After the failed passes both files are still in their source folders, so the next pass
        // tries them again.
        assertEquals("[Debiteur_FACT_001_4711_F1_261210_101010123.pdf]", Arrays.toString(folderListener.sourceFolder.list()));
        assertEquals("[20210315_120000_REKOVZ.xml]", Arrays.toString(xmlListener.sourceFolder.list()));

        // The host is restored and the settings are read again; /sfm is made so the archive can be
        // written.
        System.setProperty("sfm.systems", folder.getAbsolutePath());
        Constants.clearProperties();
        system.ifs("/sfm").mkdirs();
        pass(folderListener);
        pass(xmlListener);
        assertEquals(0, folderListener.sourceFolder.list().length);
        assertTrue(system.ifs("/sfm/Debiteur_FACT_001_4711_F1_261210_101010123.pdf").isFile());
        assertEquals(0, xmlListener.sourceFolder.list().length);
        // Leaving Not Processed does not mean success: the missing layout shows up as this error
        // text.
        assertTrue(new File(xmlfolder, "Error/20210315_120000_REKOVZ_error.txt").isFile());
    }
}
