package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for ApplicationSetting: table APPLICATIONSETTING, one column per attribute.
 * The attribute of the value is named settingValue, because VALUE is a reserved word in SQL.
 */
public class PersistenceMetaDataApplicationSetting extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataApplicationSetting();

	private PersistenceMetaDataApplicationSetting() {
		super("APPLICATIONSETTING", new String[] { "name" }, new String[][] {
			{"name", "VARCHAR(100)"},
			{"settingValue", "VARCHAR(1024)"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
