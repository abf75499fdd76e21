package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.DocTypeManager_Impl;

/**
 * Creating DocTypeManager instances
 */
public class DocTypeManagerFactory {
	/**
	 * Get instance from factory.
	 * @return DocTypeManager implementation
	 */
	public static DocTypeManager getInstance() {
		return DocTypeManager_Impl.getInstance();
    }
}
