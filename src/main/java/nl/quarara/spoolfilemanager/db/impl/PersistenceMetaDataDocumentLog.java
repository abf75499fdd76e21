/*
 * Singleton describing the DOCUMENTLOG table to the persistence layer: its name, key and the SQL
 * type of each column, created once at class load and shared through getInstance.
 */
package nl.quarara.spoolfilemanager.db.impl;

import nl.quarara.jsql.sql.PersistenceMetaData;

/**
 * Persistence meta data for DocumentLog: table DOCUMENTLOG, one column per attribute.
 */
public class PersistenceMetaDataDocumentLog extends PersistenceMetaData {
	private static final PersistenceMetaData instance = new PersistenceMetaDataDocumentLog();

	private PersistenceMetaDataDocumentLog() {
		// The key is the single BIGINT objId, which is why the manager's findByPrimaryKey and
		// removeByPrimaryKey take a long; DocumentLogDataBean has no objId, and its other fields
		// follow these columns in the same order, so a string longer than its VARCHAR size (for
		// example more than 2 characters of ledgerType) cannot fit its column.
		super("DOCUMENTLOG", new String[] { "objId" }, new String[][] {
			{"objId", "BIGINT"},
			{"logDate", "DATE"},
			{"logTime", "TIME"},
			{"documentDate", "DATE"},
			{"documentTime", "TIME"},
			{"documentType", "VARCHAR(50)"},
			{"companyId", "VARCHAR(7)"},
			{"ledgerType", "VARCHAR(2)"},
			{"ledgerPartnerId", "VARCHAR(9)"},
			{"ledgerPartnerName", "VARCHAR(80)"},
			{"language", "VARCHAR(6)"},
			{"mailTo", "VARCHAR(255)"},
			{"mailFrom", "VARCHAR(255)"},
			{"invoiceId", "VARCHAR(32)"},
			{"url", "VARCHAR(255)"},
			{"reminderNumber", "INTEGER"},
			{"reminderCategory", "VARCHAR(1)"},
			{"documentCategory", "VARCHAR(1)"},
			{"refId", "VARCHAR(32)"},
			{"docName", "VARCHAR(50)"},
			{"bookYear", "INTEGER"},
			{"documentKind", "VARCHAR(50)"},
			{"wBV", "VARCHAR(1)"},
			{"voucherNumber", "VARCHAR(12)"},
			{"daybook", "VARCHAR(9)"},
			{"accountNumber", "VARCHAR(9)"},
			{"costCenter", "VARCHAR(9)"},
			{"systemItemNbr", "INTEGER"},
			{"refidFIS", "VARCHAR(32)"}
		});
	}

	public static PersistenceMetaData getInstance() {
		return instance;
	}
}
