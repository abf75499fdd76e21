package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for DocType: table DOCTYPE, one column per attribute.
 */
public class PersistenceMetaDataDocType extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataDocType();

	private PersistenceMetaDataDocType() {
		super("DOCTYPE", new String[] { "doctype" }, new String[][] {
			{"doctype", "VARCHAR(50)"},
			{"doctypedescription", "VARCHAR(100)"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
