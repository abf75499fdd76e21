package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for SpooledFileData: table SPOOLEDFILEDATA, one column per attribute.
 * The metadata the host application stored for a spooled file (key=value lines).
 */
public class PersistenceMetaDataSpooledFileData extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataSpooledFileData();

	private PersistenceMetaDataSpooledFileData() {
		super("SPOOLEDFILEDATA", new String[] { "jobName", "userName", "jobNumber", "spooledFileNumber" }, new String[][] {
			{"jobName", "CHAR(10)"},
			{"userName", "CHAR(10)"},
			{"jobNumber", "INTEGER"},
			{"spooledFileNumber", "INTEGER"},
			{"data", "VARCHAR(4000)"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
