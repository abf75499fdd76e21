package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.SpooledFileDataManager_Impl;

/**
 * Creating SpooledFileDataManager instances
 */
public class SpooledFileDataManagerFactory {
	/**
	 * Get instance from factory.
	 * @return SpooledFileDataManager implementation
	 */
	public static SpooledFileDataManager getInstance() {
		return SpooledFileDataManager_Impl.getInstance();
    }
}
