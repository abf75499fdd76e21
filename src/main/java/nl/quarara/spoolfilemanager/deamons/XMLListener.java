/*
 * Polls the "Not Processed" subfolder of a configured local folder on a java.util.Timer and turns
 * each delivered XML file into a document through DocumentCreator, provided the PLS module license
 * is present. start checks the license and the folder and schedules MyTimerTask. Each timer pass
 * claims new files by renaming them with an "sv" prefix, processes them one at a time with a login
 * of their own, and deletes them. stop cancels the timer only if start got as far as scheduling
 * it.
 */
package nl.quarara.spoolfilemanager.deamons;

import com.ibm.as400.access.SpooledFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.helpers.SpoolfileManagerLicenseHelper;
import nl.quarara.spoolfilemanager.reporting.DocumentCreator;

public class XMLListener {
	File sourceFolder;
	Timer timer;
	boolean monitorActive;

	public void stop() {
		// monitorActive is true only after a timer was created, so timer is not null here.
		if (monitorActive) {
			timer.cancel();
			Log.debug("XMLListener stopped!");
		}
	}

	public void start() throws Exception {
		monitorActive = false;
		Properties properties = Constants.getProperties();

		if (!SpoolfileManagerLicenseHelper.moduleLicensePresent("PLS")) {
			Log.error("Geen autorisatie voor de module PLS, folderlistener niet opgestart!");
		}
		else {
			String xmlfolder = properties.getProperty("xmlfolder");
			if (xmlfolder == null || xmlfolder.length() == 0) {
				Log.error("Geen monitor folder opgegeven!");
			}
			else {
				xmlfolder += File.separator + "Not Processed";
				sourceFolder = new File(xmlfolder);
				Log.info("De folder voor externe aanlevering = " + sourceFolder.getAbsolutePath());

				if (!sourceFolder.exists()) {
					Log.error("Folder " + sourceFolder.getAbsolutePath() + " bestaat niet!");
				}
				else if (!sourceFolder.isDirectory()) {
					Log.error(sourceFolder.getAbsolutePath() + " is not a directory!");
				}
				else {
					// Interval in seconds, default 60; a non-numeric value makes parseInt throw
					// out of start before any timer exists.
					String interval = properties.getProperty("xmlinterval", "60");
					Log.info("interval = " + Integer.parseInt(interval) + " sec.");

					monitorActive = true;
					timer = new Timer();
					// First pass after 3 seconds, then every interval * 1000 ms, so 60 gives
					// 60000; a Timer runs its tasks on one thread, so passes never overlap.
					timer.scheduleAtFixedRate(new MyTimerTask(), 3000, Integer.parseInt(interval) * 1000);
					Log.info("FolderListener started!");
				}
			}
		}
	}

	private class MyTimerTask extends TimerTask {
		private LoginHelper loginHelper = null;

		@Override
		public void run() {
			Log.info("processing... Check monitor folder: " + sourceFolder.getAbsolutePath());

			File[] files = sourceFolder.listFiles();
			List<File> workFiles = new ArrayList<File>();

			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					// rename new files with prefix "sv" before processing them
					if (!files[i].isDirectory() && !files[i].getName().startsWith("sv")) {
						File workFile = new File(sourceFolder, "sv" + files[i].getName());
						files[i].renameTo(workFile);
						workFiles.add(workFile);
					}
				}

				process(workFiles);
			}
		}

		public void process(List<File> files) {
			Iterator<File> iter = files.iterator();

			while (iter.hasNext()) {
				File file = iter.next();
				if (!file.isDirectory()) {
					Log.debug(file.getAbsoluteFile() + " wordt verwerkt");
					processFile(file);
					// After a failed file the sv name was renamed back, so this delete finds
					// nothing and the restored file stays for the next pass; files not ending in
					// xml are deleted without processing.
					file.delete();
				}
			}
		}

		private void processFile(File txtFile) {
			try {
				openAS400();

				String name = txtFile.getName();
				// Compares the last three characters case-sensitively; the sv prefix guarantees
				// the name has at least three.
				if (name.substring(name.length() - 3, name.length()).equals("xml")) {
					// Each file gets its own login, closed in the finally block.
					DocumentCreator documentCreator = new DocumentCreator(txtFile, loginHelper.getAs400());
					documentCreator.create();

					Thread.sleep(2500);
				}
			} catch (Exception e) {
				Log.error("Error: " + e.getMessage());
				e.printStackTrace();
				// give the file its delivered name back, so that the next pass tries it again
				txtFile.renameTo(new File(sourceFolder, txtFile.getName().substring(2)));
			} finally {
				closeAS400();
			}
		}

		private void openAS400() throws Exception {
			// login
			String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
			String user = SfmDBConfig.getUser();
			String password = SfmDBConfig.getPassword();
			loginHelper = new LoginHelper(system, user, password);
			loginHelper.login();
		}

		private void closeAS400() {
			loginHelper.logout();
		}

		/**
		 * Holder pairing a spooled file with a line of text.
		 */
		public class ResSpoolfileInfo {
			SpooledFile splf;
			String firstLine;

			public SpooledFile getSplf() {
				return splf;
			}

			public void setSplf(SpooledFile splf) {
				this.splf = splf;
			}

			public String getFirstLine() {
				return firstLine;
			}

			public void setFirstLine(String firstLine) {
				this.firstLine = firstLine;
			}
		}
	}
}
