package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.LetterPaperManager_Impl;

/**
 * Creating LetterPaperManager instances
 */
public class LetterPaperManagerFactory {
	/**
	 * Get instance from factory.
	 * @return LetterPaperManager implementation
	 */
	public static LetterPaperManager getInstance() {
		return LetterPaperManager_Impl.getInstance();
    }
}
