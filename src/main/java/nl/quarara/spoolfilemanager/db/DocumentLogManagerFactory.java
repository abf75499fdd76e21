package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.DocumentLogManager_Impl;

/**
 * Creating DocumentLogManager instances
 */
public class DocumentLogManagerFactory {
	/**
	 * Get instance from factory.
	 * @return DocumentLogManager implementation
	 */
	public static DocumentLogManager getInstance() {
		return DocumentLogManager_Impl.getInstance();
    }
}
