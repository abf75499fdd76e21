/*
 * Singleton describing the DOCLAYOUT table to the persistence layer: its name, key columns and
 * each column's SQL type, shared through getInstance.
 */
package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for DocLayout: table DOCLAYOUT, one column per attribute.
 */
public class PersistenceMetaDataDocLayout extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataDocLayout();

	private PersistenceMetaDataDocLayout() {
		// The key is doctype, company, taalCode and rappelnummer together, so one layout value is
		// stored per combination of those four.
		super("DOCLAYOUT", new String[] { "doctype", "company", "taalCode", "rappelnummer" }, new String[][] {
			{"doctype", "VARCHAR(50)"},
			{"company", "VARCHAR(6)"},
			{"taalCode", "INTEGER"},
			{"rappelnummer", "INTEGER"},
			{"layout", "VARCHAR(50)"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
