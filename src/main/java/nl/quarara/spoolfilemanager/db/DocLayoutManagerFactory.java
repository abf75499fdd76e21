package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.impl.DocLayoutManager_Impl;

/**
 * Creating DocLayoutManager instances
 */
public class DocLayoutManagerFactory {
	/**
	 * Get instance from factory.
	 * @return DocLayoutManager implementation
	 */
	public static DocLayoutManager getInstance() {
		// Returns the DocLayoutManager_Impl instance for the default database.
		return DocLayoutManager_Impl.getInstance();
    }

	/**
	 * Get instance from factory for the given database
	 * @param dbd	Database for which we want to get the factory instance
	 * @return DocLayoutManager implementation
	 */
	public static DocLayoutManager getInstance(DBData dbd) {
		// Same as the no-argument form, but for the database that dbd describes.
		return DocLayoutManager_Impl.getInstance(dbd);
    }
}
