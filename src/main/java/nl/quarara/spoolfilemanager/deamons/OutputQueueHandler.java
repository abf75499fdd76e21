/*
 * Runs a background thread that waits on an IBM i data queue attached to an output queue and turns
 * each spooled-file notification into a PDF through SpooledFileHandler. start launches the thread,
 * and run calls processQueue; if processQueue throws, run waits five minutes and calls it again.
 * stop sets a flag that the read loop checks between timed reads. processQueue logs in, creates
 * the library, data queue, output queue, IFS folders and default letter paper, then reads entries
 * until it is stopped. The volatile active, startPending and stop flags are shared between the
 * caller's thread and the worker.
 */
package nl.quarara.spoolfilemanager.deamons;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.access.DataQueue;
import com.ibm.as400.access.DataQueueEntry;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.SpooledFile;

import java.util.Date;
import java.util.Properties;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.spoolfilemanager.BatchJobHelper;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.ExtendedSpooledFileInfo;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.db.DocTypeCounter;
import nl.quarara.spoolfilemanager.db.DocTypeCounterManager;
import nl.quarara.spoolfilemanager.db.DocTypeCounterManagerFactory;
import nl.quarara.spoolfilemanager.db.DocTypeCounterPK;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.util.SpooledFileInfo;

public class OutputQueueHandler implements Runnable {
	private DataQueue dataQueue;
	/**
	 * Seconds each data queue read blocks; the read loop sees the stop flag only between reads, so
	 * stopping can take up to this long.
	 */
	public final static int WAIT = 30; // 30 seconds
	/**
	 * Milliseconds callers sleep after stop(): 30 * 1000 + 1000 = 31000, one second longer than a
	 * full read wait.
	 */
	public final static int WAIT_STARTSTOP = WAIT * 1000 + 1000; // 30 seconds wait time + 1 second margin for safety
	private static final int WAIT_RESUME = 5 * 60 * 1000;// 5 minutes wait time if exception occurs
	private static final int LITTLE_WAIT = 500; // 500 milliseconds wait time in queue loop
	/**
	 * active is true while the read loop runs; startPending is true during the pause after a
	 * failure, so isActive still reports the handler as running and start() will not launch a
	 * second thread.
	 */
	private volatile boolean active = false;
	private volatile boolean startPending = false;
	private volatile boolean stop = false;
	private Thread thread;

	public synchronized void start() {
		// Both checks are needed: isActive covers the resume pause, and thread.isAlive covers the
		// setup phase of processQueue before active is set.
		if (!isActive() && (thread == null || !thread.isAlive())) {
			// only start of not already running
			thread = new Thread(this);
			thread.start();
		}
	}

	@Override
	public void run() {
		// make it possible to restart after an unhandled exception
		stop = false;
		startPending = false;
		//
		while (true) {
			try {
				// processQueue returns normally only after its read loop ends (active is then
				// false) or after a missing setting, so this do-while runs once and the thread
				// exits; only an exception leads to another attempt.
				do {
					processQueue();
				} while (active);
				startPending = false;
				return;
			} catch (Exception e) {
				Log.warn(e.getMessage());
				active = false;
				// Marks a pending restart before the five-minute pause; stop is not cleared on
				// retry, so a stop() during the pause makes the next attempt do its setup and then
				// skip the read loop.
				startPending = true;
				try {
					Thread.sleep(WAIT_RESUME);
				} catch (InterruptedException e1) {
				}
				// sleep a long time before trying again
			}
		}
	}

	public void processQueue() throws Exception {

		Properties properties = Constants.getProperties();
		String path = properties.getProperty("folder");

		// A missing folder, library or queue setting is logged and processQueue returns without
		// setting active, which ends the thread.
		if (path == null || path.length() == 0) {
			Log.error("missing folder");
		}
		else {
			// login
			String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
			String user = SfmDBConfig.getUser();
			String password = SfmDBConfig.getPassword();
			LoginHelper loginHelper = new LoginHelper(system, user, password);
			loginHelper.login();
			AS400 as400 = loginHelper.getAs400();

			// create queue
			String library = properties.getProperty("QueueLibrary");
			String queue = properties.getProperty("QueueName");

			if (library == null || library.length() == 0) {
				Log.error("missing library");
			}
			else if (queue == null || queue.length() == 0) {
				Log.error("missing queue");
			}
			else {
				// These commands run on every call to processQueue, including each retry after a
				// failure.
				BatchJobHelper.runCommand(loginHelper, "CRTLIB LIB(" + library + ")");
				BatchJobHelper.runCommand(loginHelper, "CRTDTAQ DTAQ(" + library + "/" + queue + ") MAXLEN(128) SEQ(*FIFO)");
				BatchJobHelper.runCommand(loginHelper, "CRTOUTQ OUTQ(" + library + "/" + queue + ") DTAQ(" + library + "/"
						+ queue + ") AUT(*ALL)");

				// create & check folder
				String[] poList = path.split("/");
				String current = "";

				// Creates every level of the path in turn: for "/a/b", split yields "", "a" and
				// "b"; the empty piece is skipped, so mkdir runs on "/a" and then on "/a/b".
				for (int i = 0; i < poList.length; i++) {
					if (poList[i].length() != 0) {
						current += "/" + poList[i];
						new IFSFile(as400, current).mkdir();
					}
				}
				new IFSFile(as400, current + "/templates").mkdir();
				IFSFile file = new IFSFile(as400, current + "/templates" + "/" + "DEFAULT.pdf");
				file.createNewFile();
				// create Letterpaper
				try {
					// A FinderException means no DEFAULT.pdf letter paper record exists yet, so
					// one is created.
					LetterPaperManagerFactory.getInstance().findByPrimaryKey("DEFAULT.pdf");
				} catch (FinderException fex) {
					LetterPaperDataBean bean = new LetterPaperDataBean();
					bean.setName("DEFAULT.pdf");
					LetterPaperManagerFactory.getInstance().create(bean);

				}

				dataQueue = new DataQueue(as400, "/QSYS.LIB/" + library + ".LIB/" + queue + ".DTAQ");

				active = true;
				Log.info("OutputQueueHandler started");
				while (!stop) {

					// Returns null when nothing arrives within WAIT seconds, which lets the loop
					// recheck stop.
					DataQueueEntry dataQueueEntry = dataQueue.read(WAIT);

					if (dataQueueEntry == null) {
						Log.debug("dataqueue-entry: geen");
					}
					else {
						Log.debug("dataqueue-entry:" + dataQueueEntry.getString());
					}

					// Only entries whose text begins with *SPOOL are handled; others are only
					// logged.
					if (dataQueueEntry != null && dataQueueEntry.getString().startsWith("*SPOOL")) {
						// wait a little bit before handling the spooled file
						try {
							Thread.sleep(LITTLE_WAIT);
						} catch (InterruptedException e1) {
						}

						// gegevens SpooledFile uit dataQueueEntry halen
						String strFileName = dataQueueEntry.getString().substring(38, 48);
						// The other fields are cut from fixed character positions of the entry
						// text, while the file number is read as a binary integer from the raw
						// bytes at offset 48.
						int intFileNumber = BinaryConverter.byteArrayToInt(dataQueueEntry.getData(), 48);
						String prtJobName = dataQueueEntry.getString().substring(12, 22);
						String jobUserID = dataQueueEntry.getString().substring(22, 32);
						String jobNumber = dataQueueEntry.getString().substring(32, 38);
						String strJobSystemName = dataQueueEntry.getString().substring(72, 80);
						String strCreationDate = dataQueueEntry.getString().substring(80, 87);
						String strCreationTime = dataQueueEntry.getString().substring(88, 94);

						SpooledFile spooledFile = new SpooledFile(as400, strFileName, intFileNumber, prtJobName, jobUserID,
								jobNumber, strJobSystemName, strCreationDate, strCreationTime);

						try {
							SpooledFileData spooledFileData = null;

							// look up stored data for this spooled file
							SpooledFileDataPK key = new SpooledFileDataPK();
							key.setJobName(prtJobName);
							key.setUserName(jobUserID);
							// A job number that is not numeric throws NumberFormatException here;
							// the catch below logs it and the entry is skipped.
							key.setJobNumber(Integer.parseInt(jobNumber));
							key.setSpooledFileNumber(intFileNumber);

							ExtendedSpooledFileInfo extendedSpooledFileInfo = null;
							try {
								// When no stored data is found, spooledFileData stays null and is
								// passed as null to deleteSpoolFile.
								spooledFileData = SpooledFileDataManagerFactory.getInstance().findByPrimaryKey(key);
								extendedSpooledFileInfo = new ExtendedSpooledFileInfo(new SpooledFileInfo(spooledFile),
										spooledFileData.getData());
							} catch (FinderException fex) {
								extendedSpooledFileInfo = new ExtendedSpooledFileInfo(new SpooledFileInfo(spooledFile));
							}

							// if data null then don't delete the spoolfile
							byte[] data = SpooledFileHandler.handlePdf(extendedSpooledFileInfo, as400);
							if (data != null) {
								SpooledFileHandler.deleteSpoolFile(spooledFile, spooledFileData);
							}

							// Tel het aantal spoolfiles per document type
							if (extendedSpooledFileInfo.getDocumentType() != null) {
								Log.debug(extendedSpooledFileInfo.getDocumentType());

								DocTypeCounterManager manager = DocTypeCounterManagerFactory.getInstance();
								DocTypeCounterPK docTypeCounterPK = new DocTypeCounterPK();
								docTypeCounterPK.setDoctype(extendedSpooledFileInfo.getDocumentType());
								// The counter row is keyed by document type and the current date,
								// found or created by findOrCreate.
								docTypeCounterPK.setDate(new Date());
								DocTypeCounter docTypeCounter = manager.findOrCreate(docTypeCounterPK);

								// hoog de counter met 1 op
								docTypeCounter.setCounter(docTypeCounter.getCounter() + 1);
							}

						} catch (Exception e) {
							// Errors for one entry are only logged, so the read loop goes on with
							// the next entry.
							Log.error(e);
						}
					}
				}

				// Reached only after stop(); clearing active ends the do-while in run.
				active = false;
				loginHelper.logout();
				Log.info("OutputQueueHandler stopped");
			}
		}
	}

	public void stop() {
		// Only sets the flag; the worker notices it after its current read returns.
		stop = true;
	}

	public boolean isActive() {
		return active || startPending;
	}

}
