package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.DocTypeCounterManager_Impl;

/**
 * Creating DocTypeCounterManager instances
 */
public class DocTypeCounterManagerFactory {
	/**
	 * Get instance from factory.
	 * @return DocTypeCounterManager implementation
	 */
	public static DocTypeCounterManager getInstance() {
		return DocTypeCounterManager_Impl.getInstance();
    }
}
