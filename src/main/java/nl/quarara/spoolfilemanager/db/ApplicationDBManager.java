/*
 * Runs this application's database upgrade hooks, with 2021.01 as the target data version.
 * skipConversion decides from the stored version whether conversion runs, and
 * getNewDataBaseVersion reports the target. finalize then closes the pool, converts old
 * user-defined data and logs in to the host with the database credentials to run authority and
 * journal commands. Depending on how old the stored version is, it also registers template PDFs as
 * letter paper and renames or unpacks the files named in document logs. Versions are compared as
 * plain strings, so they must keep the yyyy.nn form to sort in date order.
 */
package nl.quarara.spoolfilemanager.db;

import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBConnectionPool;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.BatchJobHelper;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.conversion.SpooledFileDataHelper;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.language.LanguageHelper;
import nl.quarara.util.AS400Enhanced;

public class ApplicationDBManager extends DBManager {
    /**
     * Key passed to LanguageHelper for the message of the exception thrown when the stored version
     * is newer than this code supports.
     */
    private static final String NEW_VERSION = "install_new_version";

    protected boolean skipConversion(DBConnectionPool pool) throws Exception {
        String dataVersion = getCurrentDataBaseVersion();
        Log.warn("\n\n\n\n");
        Log.warn("***********************************");
        Log.warn("* D A T A B A S E - M A N A G E R *");
        Log.warn("***********************************");
        Log.warn("Current database version: " + dataVersion);
        // The required version shown here must stay equal to the literal compared below, in
        // getNewDataBaseVersion and in getDataBaseVersion.
        Log.warn("Required database version: 2021.01");

        // String comparison: "2021.01" or "2022.03" give true (skip), while "2020.02" or a null
        // version give false, so conversion runs.
        if (dataVersion != null && "2021.01".compareTo(dataVersion) <= 0)
            return true;
        else
            return false;
    }

    /**
     * Must match the literal in skipConversion and getDataBaseVersion, or the base class would
     * record a version that the skip test does not accept.
     */
    protected String getNewDataBaseVersion() {
        return "2021.01";
    }

    /**
     * Borrows a pool connection for the duration of the version lookup and returns the stored
     * version, possibly null, for finalize to choose its file migrations.
     */
    private String getDataBaseVersion(DBConnectionPool pool) throws Exception {
        DBConnection con = pool.getConnection();
        String version;
        try {
            version = getCurrentDataBaseVersion();
            // Rejects versions that sort strictly after 2021.01, such as "2022.01", with a
            // localized message; null and the text "null" in any case pass through unchanged.
            if (version != null && !version.toLowerCase().equals("null") && "2021.01".compareTo(version) < 0)
                throw new Exception(LanguageHelper.getString(NEW_VERSION, Locale.getDefault()));
        } catch (Exception e) {
            throw e;
        } finally {
            // The connection goes back to the pool on both the normal and the exception path.
            pool.returnConnection(con);
        }
        return version;
    }

    protected void postConvert(DBConnectionPool pool) throws Exception {
    }


    /**
     * Takes a pool argument, so it overloads rather than overrides the no-argument Object.finalize
     * and runs only when called explicitly.
     */
    protected void finalize(DBConnectionPool pool) throws Exception {

        pool.disconnectAll();

        String dbApplicationVersion = getDBApplicationVersion();  //And-or Versie in database
        // Example: a stored application version "2008.04" sorts before "2009.02", so user-defined
        // spooled-file data is converted; null skips it.
        if (dbApplicationVersion != null && dbApplicationVersion.compareTo("2009.02") < 0) {
            SpooledFileDataHelper.convertUserDefinedData();
        }

        // The host is taken from the database URL and logged in with the same user and password as
        // the database.
        String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
        String user = SfmDBConfig.getUser();
        String password = SfmDBConfig.getPassword();
        LoginHelper loginHelper = new LoginHelper(system, user, password);
        loginHelper.login();
        // runCommand returns an array; only its first element is logged for each of the three
        // commands.
        String command = "GRTOBJAUT OBJ(" + pool.getSchema() + ") OBJTYPE(*LIB) USER(*PUBLIC) AUT(*USE)";
        Log.info(command);
        Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

        //Wijzigrechten voor iedereen op alle objecten in de bibliotheek.
        command = "GRTOBJAUT OBJ(" + pool.getSchema() + "/*ALL) OBJTYPE(*ALL) USER(*PUBLIC) AUT(*CHANGE)";
        Log.info(command);
        Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

        //Journaalontvangers door het systeem laten beheren en verwijderen.
        command = "CHGJRN JRN(" + pool.getSchema() + "/QSQJRN) MNGRCV(*SYSTEM) DLTRCV(*YES)";
        Log.info(command);
        Log.info(BatchJobHelper.runCommand(loginHelper, command)[0]);

        // With no stored version the login is ended and both file migrations below are skipped.
        String dataVersion = getDataBaseVersion(pool);
        if (dataVersion == null) {
            loginHelper.logout();
            return;
        }

        AS400Enhanced as400 = loginHelper.getAs400();

        // Example: "2010.01" sorts before "2011.02", so every .pdf in the templates folder under
        // the configured folder is registered by file name.
        if (dataVersion.compareTo("2011.02") < 0) {
            IFSFile[] files;
            files = (new IFSFile(as400, Constants.getProperties().getProperty("folder") + "/templates")).listFiles();
            loginHelper.logout();
            for (int i = 0; i < files.length; i++) {
                IFSFile file = files[i];
                if (file.getName().endsWith(".pdf")) {
                    try {
                        // A failure for one file is ignored and the loop goes on with the next
                        // one.
                        LetterPaperManagerFactory.getInstance().create(file.getName());
                    } catch (Exception e) {
                    }
                }
            }
        }

        // Any version before 2011.02 also sorts before 2013.01, so old databases run both
        // migrations in turn.
        if (dataVersion.compareTo("2013.01") < 0) {
            Iterator<?> iterator = DocumentLogManagerFactory.getInstance().getCollection(QueryFactory.create(DocumentLog.class)).iterator();
            while (iterator.hasNext()) {
                DocumentLog documentLog = (DocumentLog) iterator.next();
                String url = documentLog.getUrl();
                // The URL is split at its last slash; it must contain one, since lastIndexOf
                // returns -1 otherwise and substring(0, -1) throws.
                String path = url.substring(0, url.lastIndexOf("/"));
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                Log.debug(path);
                Log.debug(fileName);
                int hour, minute, second, millies, year, month, day;
                DecimalFormat nfm, nfs;
                Calendar cal;
                String typeDescription;

                // One Calendar is reused: time fields are read from the log time first, then date
                // fields from the log date.
                cal = Calendar.getInstance();
                cal.setTime(documentLog.getLogTime());
                hour = cal.get(Calendar.HOUR_OF_DAY);
                minute = cal.get(Calendar.MINUTE);
                second = cal.get(Calendar.SECOND);
                millies = cal.get(Calendar.MILLISECOND);
                nfm = new DecimalFormat("000");
                nfs = new DecimalFormat("00");

                cal.setTime(documentLog.getLogDate());
                year = cal.get(Calendar.YEAR);
                // Two-digit year for the name: 2012 becomes 12.
                year -= 2000;
                month = cal.get(Calendar.MONTH) + 1;
                day = cal.get(Calendar.DAY_OF_MONTH);
                typeDescription = "Debiteur";
                String ledgerType = documentLog.getLedgerType();
                // Ledger type "2" or "C" gives Crediteur; every other value keeps Debiteur.
                if (ledgerType.equals("2") || ledgerType.equals("C")) typeDescription = "Crediteur";
                // Example: a log at 2012-03-05 14:07:09.045 ends the name in "_120305_140709045".
                String newFileName = typeDescription + "_" + LanguageHelper.getString(documentLog.getDocumentType(), new Locale("nl")) + "_" + documentLog.getCompanyId() + "_" + documentLog.getLedgerPartnerId() + "_" + documentLog.getInvoiceId() + "_" + (year) + nfs.format(month) + nfs.format(day) + "_" + nfs.format(hour) + nfs.format(minute) + nfs.format(second) + nfm.format(millies);

                String newUrl = path + "/" + newFileName + ".pdf";

                Log.debug(url);
                Log.debug(newUrl);
                IFSFile toFile = new IFSFile(as400, newUrl);
                // When the target name already exists, only the record's URL is changed and the
                // file is left alone.
                if (toFile.exists()) {
                    documentLog.setUrl(newUrl);
                    continue;
                }
                IFSFile file = new IFSFile(as400, url);
                if (file.exists()) {
                    if (fileName.endsWith("zip")) {
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                        // The invoice number is the text after the first space of the name without
                        // extension; "Factuur 12345.zip" gives "12345", and a name with no space
                        // is used whole.
                        String faktnr = fileName.substring(fileName.indexOf(" ") + 1);
                        ZipInputStream zis = new ZipInputStream(new IFSFileInputStream(as400, url));
                        byte[] buffer = new byte[4096];
                        ZipEntry ze;
                        int bijlage = 0;
                        try {
                            while ((ze = zis.getNextEntry()) != null) {
                                Log.debug("Extracting: " + ze);
                                String zipName;
                                // The entry named like the zip itself becomes the original; every
                                // other entry is numbered as an attachment from 1, keeping its own
                                // extension.
                                if (ze.getName().equals(fileName + ".pdf")) {
                                    zipName = faktnr + "_" + "Factuur" + "_" + "Origineel" + ".pdf";
                                } else {
                                    bijlage++;
                                    String extension = ze.getName().substring(ze.getName().lastIndexOf("."));
                                    zipName = faktnr + "_" + "Factuur" + "_" + "Bijlage" + "_" + bijlage + extension;

                                }
                                IFSFileOutputStream fos = new IFSFileOutputStream(as400, path + "/" + zipName);
                                int numBytes;
                                while ((numBytes = zis.read(buffer, 0, buffer.length)) != -1) {
                                    fos.write(buffer, 0, numBytes);
                                }
                                // Each entry's output stream is closed after its data is copied;
                                // the zip stream itself is closed in the finally block even if
                                // extraction fails.
                                zis.closeEntry();
                                fos.close();
                            }
                        } finally {
                            zis.close();
                        }
                    } else {
                        // Non-zip files are renamed only when the name changes; the URL is updated
                        // only if the rename succeeds, while the zip branch leaves the URL as it
                        // was.
                        if (newUrl.equals(url)) continue;
                        boolean ok = file.renameTo(toFile);
                        Log.debug("" + ok);
                        if (ok) {
                            documentLog.setUrl(newUrl);
                        }
                    }
                }
            }
        }
        loginHelper.logout();
    }


    /**
     * Hands the base class the metadata set held by PersistenceMetaDataSet.
     */
    public PersistenceMetaData[] getPersistenceMetaDataArray() {
        return PersistenceMetaDataSet.getArray();
    }
}
