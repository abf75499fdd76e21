package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for DocTypeCounter: table DOCTYPECOUNTER, one column per attribute.
 * The number of spooled files per document type and day.
 */
public class PersistenceMetaDataDocTypeCounter extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataDocTypeCounter();

	private PersistenceMetaDataDocTypeCounter() {
		super("DOCTYPECOUNTER", new String[] { "doctype", "date" }, new String[][] {
			{"doctype", "VARCHAR(50)"},
			{"date", "DATE"},
			{"counter", "INTEGER"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
