/*
 * Singleton describing the LETTERPAPER table to the persistence layer, with name as the only key.
 */
package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for LetterPaper: table LETTERPAPER, one column per attribute.
 */
public class PersistenceMetaDataLetterPaper extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataLetterPaper();

	private PersistenceMetaDataLetterPaper() {
		// The VARCHAR(255) name key is what LetterPaperManager.findByPrimaryKey(String) looks up,
		// and the two BOOLEAN columns carry the landscape and letter flags.
		super("LETTERPAPER", new String[] { "name" }, new String[][] {
			{"name", "VARCHAR(255)"},
			{"landscape", "BOOLEAN"},
			{"letter", "BOOLEAN"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
