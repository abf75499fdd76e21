package nl.quarara.spoolfilemanager.deamons;

import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.db.ApplicationSettingManagerFactory;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;

/**
 * Holds the three background services in static fields, so the class manages a single shared set
 * of them.
 */
public class Deamon{

	private static final long serialVersionUID = 3108038808367901448L;

	private static OutputQueueHandler outputQueueHandler;
	private static FolderListener folderListener;
	private static XMLListener xmlListener;

	public static void start() {

		try {

			// Services start only when database properties are present. A database lookup that
			// throws stops the whole start before any service is created, and the exception is
			// only logged.
			if (DBPropertiesHelper.dbPropertiesProvided()) {
				// make sure the database is accessible at start
				ApplicationSettingManagerFactory.getInstance().getFirstObject(null);

				outputQueueHandler = new OutputQueueHandler();
				outputQueueHandler.start();

				sleep(1500);
				// wait some before starting the listeners

				folderListener = new FolderListener();
				folderListener.start();
				xmlListener = new XMLListener();
				xmlListener.start();
			}
			else {
				Log.warn("SpoolFileManager deamon processes not started because database properties not properly set");
			}

		} catch (Exception e) {
			Log.error(e);
		}

	}

	/**
	 * Stop all listeners and deamons
	 */
	public static void stop() {
		// stop alle deamons, wordt ook gebruikt voor restart
		try {
			// Each running service adds WAIT_STARTSTOP (31000 ms) of waiting, so a full stop can
			// take about 93 seconds. Fields are nulled so that a later start creates fresh
			// instances.
			if (outputQueueHandler != null) {
				outputQueueHandler.stop();
				outputQueueHandler = null;
				// sleep to make sure the listeners stopped gracefully before trying to start again
				sleep(OutputQueueHandler.WAIT_STARTSTOP);
			}
			if (folderListener != null) {
				folderListener.stop();
				folderListener = null;
				// sleep to make sure the listeners stopped gracefully before trying to start again
				sleep(OutputQueueHandler.WAIT_STARTSTOP);
			}
			if (xmlListener != null) {
				xmlListener.stop();
				xmlListener = null;
				// sleep to make sure the listeners stopped gracefully before trying to start again
				sleep(OutputQueueHandler.WAIT_STARTSTOP);
			}
		} catch (Exception e) {
			Log.error(e);
		}
	}

	/**
	 * Blocks for the whole stop wait before starting again.
	 */
	public static void reStart() {
		stop();
		start();
	}

	public static OutputQueueHandler getOutputQueueHandler() {
		return outputQueueHandler;
	}

	/**
	 * An interrupt ends the wait early and is discarded.
	 */
	private static void sleep(long millisconds) {
		try {
			Thread.sleep(millisconds);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Also true while the handler waits to retry after an error, because isActive counts a pending
	 * restart.
	 */
	public static boolean isOutputQueueHandlerActive() {
		return outputQueueHandler != null && outputQueueHandler.isActive();
	}

}
