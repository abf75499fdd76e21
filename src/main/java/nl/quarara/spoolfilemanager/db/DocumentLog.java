/*
 * Read view of one logged document: an object id, log and document dates and times, the document's
 * addressing and ledger metadata, and booking fields. setUrl is the only setter in the interface.
 */
package nl.quarara.spoolfilemanager.db;

import java.sql.Time;
import java.util.Date;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for DocumentLog.
 */
public interface DocumentLog extends BusinessObject {

	public long getObjId() throws Exception;
	/**
	 * Dates and times are separate values: the dates are java.util.Date and the times
	 * java.sql.Time.
	 */
	public Date getLogDate() throws Exception;
	public Time getLogTime() throws Exception;
	public Date getDocumentDate() throws Exception;
	public Time getDocumentTime() throws Exception;
	public String getDocumentType() throws Exception;
	public String getCompanyId() throws Exception;
	public String getLedgerType() throws Exception;
	public String getLedgerPartnerId() throws Exception;
	public String getLedgerPartnerName() throws Exception;
	public String getLanguage() throws Exception;
	public String getMailTo() throws Exception;
	public String getMailFrom() throws Exception;
	public String getInvoiceId() throws Exception;
	public String getUrl() throws Exception;
	/**
	 * Here the reminder number is an int, while the spooled file properties hold it as text with
	 * "" as default.
	 */
	public int getReminderNumber() throws Exception;
	public String getReminderCategory() throws Exception;
	public String getDocumentCategory() throws Exception;
	public String getRefId() throws Exception;
	public String getDocName() throws Exception;
	public int getBookYear() throws Exception;
	public String getDocumentKind() throws Exception;
	public String getWBV() throws Exception;
	public String getVoucherNumber() throws Exception;
	public String getDaybook() throws Exception;
	public String getAccountNumber() throws Exception;
	public String getCostCenter() throws Exception;
	public int getSystemItemNbr() throws Exception;
	/**
	 * The only setter here, so the URL is the single field that this interface lets callers
	 * change.
	 */
	public void setUrl(String url) throws Exception;
	public DocumentLogDataBean getDocumentLogDataBean() throws Exception;
}
