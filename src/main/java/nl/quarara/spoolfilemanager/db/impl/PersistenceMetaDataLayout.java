/*
 * Singleton describing the LAYOUT table to the persistence layer: its name, its single key column
 * and the SQL type of every column, created once at class load.
 */
package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for Layout: table LAYOUT, one column per attribute.
 */
public class PersistenceMetaDataLayout extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataLayout();

	private PersistenceMetaDataLayout() {
		// The key is layoutName alone; the columns come as nine numbered groups of column,
		// columnName and columnLength, then six lettertype text columns and six lettertypeGrootte
		// integer columns that share the suffixes Adres, Header, Aanhef, Kolom, Regel and Sluit,
		// so adding a group or suffix means adding its entries here in the same pattern.
		super("LAYOUT", new String[] { "layoutName" }, new String[][] {
			{"layoutName", "VARCHAR(50)"},
			{"adressRight", "BOOLEAN"},
			{"headerRight", "BOOLEAN"},
			{"briefPapier", "VARCHAR(255)"},
			{"docTType", "VARCHAR(10)"},
			{"column1", "VARCHAR(50)"},
			{"columnName1", "VARCHAR(20)"},
			{"columnLength1", "INTEGER"},
			{"column2", "VARCHAR(50)"},
			{"columnName2", "VARCHAR(20)"},
			{"columnLength2", "INTEGER"},
			{"column3", "VARCHAR(50)"},
			{"columnName3", "VARCHAR(20)"},
			{"columnLength3", "INTEGER"},
			{"column4", "VARCHAR(50)"},
			{"columnName4", "VARCHAR(20)"},
			{"columnLength4", "INTEGER"},
			{"column5", "VARCHAR(50)"},
			{"columnName5", "VARCHAR(20)"},
			{"columnLength5", "INTEGER"},
			{"column6", "VARCHAR(50)"},
			{"columnName6", "VARCHAR(20)"},
			{"columnLength6", "INTEGER"},
			{"column7", "VARCHAR(50)"},
			{"columnName7", "VARCHAR(20)"},
			{"columnLength7", "INTEGER"},
			{"column8", "VARCHAR(50)"},
			{"columnName8", "VARCHAR(20)"},
			{"columnLength8", "INTEGER"},
			{"column9", "VARCHAR(50)"},
			{"columnName9", "VARCHAR(20)"},
			{"columnLength9", "INTEGER"},
			{"lettertypeAdres", "VARCHAR(50)"},
			{"lettertypeHeader", "VARCHAR(50)"},
			{"lettertypeAanhef", "VARCHAR(50)"},
			{"lettertypeKolom", "VARCHAR(50)"},
			{"lettertypeRegel", "VARCHAR(50)"},
			{"lettertypeSluit", "VARCHAR(50)"},
			{"lower", "INTEGER"},
			{"upper", "INTEGER"},
			{"lettertypeGrootteSluit", "INTEGER"},
			{"lettertypeGrootteAdres", "INTEGER"},
			{"lettertypeGrootteHeader", "INTEGER"},
			{"lettertypeGrootteAanhef", "INTEGER"},
			{"lettertypeGrootteKolom", "INTEGER"},
			{"lettertypeGrootteRegel", "INTEGER"},
			{"total", "INTEGER"},
			{"tabel", "INTEGER"},
			{"template", "VARCHAR(255)"}
		});
	}

	/**
	 * Returns the one shared instance; the private constructor keeps any other from being made.
	 */
	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
