/*
 * Polls one local folder on a timer and archives each file dropped there onto the IBM i IFS, with
 * a DocumentLog row for it. start checks the PLS licence and the settings, stores the folder in
 * sourceFolder and schedules MyTimerTask. Each pass claims a new file by renaming it with the
 * prefix "sv", hands it to processFile, and deletes it on success or renames it back on failure.
 * processFile signs on with the database profile for every file, splits the name on underscores
 * into the log fields, and writes the coupling XML when that setting is on.
 */
package nl.quarara.spoolfilemanager.deamons;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.File;
import java.nio.file.Files;
import java.sql.Time;
import java.util.Calendar;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.helpers.SpoolfileManagerLicenseHelper;

/**
 * External delivery: archives the files delivered in the monitor folder on the IFS, with a DocumentLog row.
 * A delivered file is named as LoginAdapter.processFile names an upload:
 * documentKind_documentType_companyId_ledgerPartnerId_invoiceId_yyMMdd_hhmmssSSS.extension
 */
public class FolderListener {
	File sourceFolder;
	Timer timer;
	/**
	 * True only once start has scheduled the timer; stop checks it so it never cancels a timer
	 * that start did not create.
	 */
	boolean monitorActive;

	public void stop() {
		if (monitorActive) {
			timer.cancel();
			Log.debug("FolderListener stopped!");
		}
	}

	/**
	 * Leaves the listener inactive, with a logged error, when the PLS licence is missing or the
	 * monitor folder is empty or not a directory; when external delivery is not "true" (any case),
	 * it returns without logging.
	 */
	public void start() throws Exception {
		monitorActive = false;
		Properties properties = Constants.getProperties();

		if (!SpoolfileManagerLicenseHelper.moduleLicensePresent("PLS")) {
			Log.error("Geen autorisatie voor de module PLS, folderlistener niet opgestart!");
		}
		else if ("true".equalsIgnoreCase(properties.getProperty(Constants.EXTERNALDELIVERY))) {
			String monitorfolder = properties.getProperty(Constants.MONITORFOLDER);
			if (monitorfolder == null || monitorfolder.length() == 0) {
				Log.error("Geen monitor folder opgegeven!");
			}
			else {
				sourceFolder = new File(monitorfolder);
				Log.info("De folder voor externe aanlevering = " + sourceFolder.getAbsolutePath());

				if (!sourceFolder.isDirectory()) {
					Log.error(sourceFolder.getAbsolutePath() + " is not a directory!");
				}
				else {
					// Interval in seconds, 60 when unset; a non-numeric value makes parseInt throw
					// on the next line, before monitorActive is set, so start fails and a later
					// stop does nothing.
					String interval = properties.getProperty(Constants.MONITORINTERVAL, "60");
					Log.info("interval = " + Integer.parseInt(interval) + " sec.");

					monitorActive = true;
					timer = new Timer();
					// The first pass runs after 3 seconds, then once per interval: "60" gives 60 *
					// 1000 = 60000 ms. Passes run on the timer's single thread, so they never
					// overlap, and a pass that overruns is followed by the delayed ones in quick
					// succession.
					timer.scheduleAtFixedRate(new MyTimerTask(), 3000, Integer.parseInt(interval) * 1000);
					Log.info("FolderListener started!");
				}
			}
		}
	}

	/**
	 * Archives one delivered file (renamed with prefix "sv") under the folder of the settings.
	 */
	void processFile(File file) throws Exception {
		// Drops the two-character "sv" work prefix, so the archived file, its URL and the log
		// fields use the delivered name.
		String name = file.getName().substring(2);
		// For Crediteur_INV_000100_4711_88_... the parts give kind Crediteur, type INV, company
		// 000100, ledger partner 4711 and invoice 88. Missing parts become empty strings below,
		// and a name without underscores is taken whole as the kind.
		String[] parts = name.split("_");
		String documentKind = parts[0];

		String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
		LoginHelper loginHelper = new LoginHelper(system, SfmDBConfig.getUser(), SfmDBConfig.getPassword());
		// Login sits outside the try, so the logout in the finally runs only after login has
		// returned; each file gets its own sign-on.
		loginHelper.login();
		AS400 as400 = loginHelper.getAs400();
		try {
			String path = Constants.getFilePath();
			IFSFileOutputStream fos = new IFSFileOutputStream(as400, path + name);
			fos.write(Files.readAllBytes(file.toPath()));
			fos.close();

			Calendar cal = Calendar.getInstance();
			DocumentLogDataBean bean = new DocumentLogDataBean();
			bean.setLogDate(cal.getTime());
			bean.setLogTime(new Time(cal.getTimeInMillis()));
			bean.setDocumentDate(cal.getTime());
			bean.setDocumentTime(new Time(cal.getTimeInMillis()));
			bean.setDocumentKind(documentKind);
			bean.setDocumentType(parts.length > 1 ? parts[1] : "");
			bean.setCompanyId(parts.length > 2 ? parts[2] : "");
			// Only the exact kind "Crediteur" gives ledger type 2; every other kind, including an
			// empty one, gives 1.
			bean.setLedgerType(documentKind.equals("Crediteur") ? "2" : "1");
			bean.setLedgerPartnerId(parts.length > 3 ? parts[3] : "");
			bean.setInvoiceId(parts.length > 4 ? parts[4] : "");
			bean.setUrl(path + name);
			DocumentLog documentLog = DocumentLogManagerFactory.getInstance().create(bean);

			if ("true".equalsIgnoreCase(Constants.getProperties().getProperty(Constants.ONBASECOUPLING))) {
				// For a name ending in x.pdf the extension is ".pdf" and createXML gets the name
				// without it; with no dot the extension is empty and the whole name is passed.
				int extensionIndex = name.lastIndexOf(".");
				String extension = extensionIndex >= 0 ? name.substring(extensionIndex) : "";
				SpooledFileHandler.createXML(name.substring(0, name.length() - extension.length()), extension, path, as400, documentLog);
			}
		} finally {
			loginHelper.logout();
		}
	}

	private class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			Log.info("processing... Check monitor folder: " + sourceFolder.getAbsolutePath());

			// listFiles gives null when the folder is gone or unreadable; the pass then does
			// nothing and the next one looks again.
			File[] files = sourceFolder.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					// rename new files with prefix "sv" before processing them
					if (!files[i].isDirectory() && !files[i].getName().startsWith("sv")) {
						File workFile = new File(sourceFolder, "sv" + files[i].getName());
						files[i].renameTo(workFile);
						try {
							processFile(workFile);
							workFile.delete();
						} catch (Exception e) {
							// The exception does not end the loop, so the later files of the same
							// pass are still tried.
							Log.error("Error: " + e.getMessage());
							// give the file its delivered name back, so that the next pass tries it again
							workFile.renameTo(files[i]);
						}
					}
				}
			}
		}
	}
}
