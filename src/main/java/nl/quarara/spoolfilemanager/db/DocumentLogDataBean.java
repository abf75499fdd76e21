package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;
import java.sql.Time;
import java.util.Date;

/**
 * The DataBean is a wrapper for all fields of Table DocumentLog.
 */
public class DocumentLogDataBean implements Serializable  {

	protected Date logDate;
	protected Time logTime;
	protected Date documentDate;
	protected Time documentTime;
	protected String documentType;
	protected String companyId;
	protected String ledgerType;
	protected String ledgerPartnerId;
	protected String ledgerPartnerName;
	protected String language;
	protected String mailTo;
	protected String mailFrom;
	protected String invoiceId;
	protected String url;
	protected int reminderNumber;
	protected String reminderCategory;
	protected String documentCategory;
	protected String refId;
	protected String docName;
	protected int bookYear;
	protected String documentKind;
	protected String wBV;
	protected String voucherNumber;
	protected String daybook;
	protected String accountNumber;
	protected String costCenter;
	protected int systemItemNbr;
	protected String refidFIS;


	/** Constructor
	 */
	public DocumentLogDataBean() {
		logDate = null;
		logTime = null;
		documentDate = null;
		documentTime = null;
		documentType = "";
		companyId = "";
		ledgerType = "";
		ledgerPartnerId = "";
		ledgerPartnerName = "";
		language = "";
		mailTo = "";
		mailFrom = "";
		invoiceId = "";
		url = "";
		reminderNumber = 0;
		reminderCategory = "";
		documentCategory = "";
		refId = "";
		docName = "";
		bookYear = 0;
		documentKind = "";
		wBV = "";
		voucherNumber = "";
		daybook = "";
		accountNumber = "";
		costCenter = "";
		systemItemNbr = 0;
		refidFIS = "";
	}
	/**
	 * To get the logDate.
	 * @return Returns a Date
	 */
	public Date getLogDate() {
		return logDate;
	}
	/**
	 * To get the logTime.
	 * @return Returns a Time
	 */
	public Time getLogTime() {
		return logTime;
	}
	/**
	 * To get the documentDate.
	 * @return Returns a Date
	 */
	public Date getDocumentDate() {
		return documentDate;
	}
	/**
	 * To get the documentTime.
	 * @return Returns a Time
	 */
	public Time getDocumentTime() {
		return documentTime;
	}
	/**
	 * To get the documentType.
	 * @return Returns a String
	 */
	public String getDocumentType() {
		return documentType;
	}
	/**
	 * To get the companyId.
	 * @return Returns a String
	 */
	public String getCompanyId() {
		return companyId;
	}
	/**
	 * To get the ledgerType.
	 * @return Returns a String
	 */
	public String getLedgerType() {
		return ledgerType;
	}
	/**
	 * To get the ledgerPartnerId.
	 * @return Returns a String
	 */
	public String getLedgerPartnerId() {
		return ledgerPartnerId;
	}
	/**
	 * To get the ledgerPartnerName.
	 * @return Returns a String
	 */
	public String getLedgerPartnerName() {
		return ledgerPartnerName;
	}
	/**
	 * To get the language.
	 * @return Returns a String
	 */
	public String getLanguage() {
		return language;
	}
	/**
	 * To get the mailTo.
	 * @return Returns a String
	 */
	public String getMailTo() {
		return mailTo;
	}
	/**
	 * To get the mailFrom.
	 * @return Returns a String
	 */
	public String getMailFrom() {
		return mailFrom;
	}
	/**
	 * To get the invoiceId.
	 * @return Returns a String
	 */
	public String getInvoiceId() {
		return invoiceId;
	}
	/**
	 * To get the url.
	 * @return Returns a String
	 */
	public String getUrl() {
		return url;
	}
	/**
	 * To get the reminderNumber.
	 * @return Returns a int
	 */
	public int getReminderNumber() {
		return reminderNumber;
	}
	/**
	 * To get the reminderCategory.
	 * @return Returns a String
	 */
	public String getReminderCategory() {
		return reminderCategory;
	}
	/**
	 * To get the documentCategory.
	 * @return Returns a String
	 */
	public String getDocumentCategory() {
		return documentCategory;
	}
	/**
	 * To get the refId.
	 * @return Returns a String
	 */
	public String getRefId() {
		return refId;
	}
	/**
	 * To get the docName.
	 * @return Returns a String
	 */
	public String getDocName() {
		return docName;
	}
	/**
	 * To get the bookYear.
	 * @return Returns a int
	 */
	public int getBookYear() {
		return bookYear;
	}
	/**
	 * To get the documentKind.
	 * @return Returns a String
	 */
	public String getDocumentKind() {
		return documentKind;
	}
	/**
	 * To get the wBV.
	 * @return Returns a String
	 */
	public String getWBV() {
		return wBV;
	}
	/**
	 * To get the voucherNumber.
	 * @return Returns a String
	 */
	public String getVoucherNumber() {
		return voucherNumber;
	}
	/**
	 * To get the daybook.
	 * @return Returns a String
	 */
	public String getDaybook() {
		return daybook;
	}
	/**
	 * To get the accountNumber.
	 * @return Returns a String
	 */
	public String getAccountNumber() {
		return accountNumber;
	}
	/**
	 * To get the costCenter.
	 * @return Returns a String
	 */
	public String getCostCenter() {
		return costCenter;
	}
	/**
	 * To get the systemItemNbr.
	 * @return Returns a int
	 */
	public int getSystemItemNbr() {
		return systemItemNbr;
	}
	/**
	 * To get the refidFIS.
	 * @return Returns a String
	 */
	public String getRefidFIS() {
		return refidFIS;
	}
	/**
	 * Set the logDate.
	 * @param _logDate The logDate to set
	 */
	public void setLogDate(Date _logDate) {
		logDate = _logDate;
	}
	/**
	 * Set the logTime.
	 * @param _logTime The logTime to set
	 */
	public void setLogTime(Time _logTime) {
		logTime = _logTime;
	}
	/**
	 * Set the documentDate.
	 * @param _documentDate The documentDate to set
	 */
	public void setDocumentDate(Date _documentDate) {
		documentDate = _documentDate;
	}
	/**
	 * Set the documentTime.
	 * @param _documentTime The documentTime to set
	 */
	public void setDocumentTime(Time _documentTime) {
		documentTime = _documentTime;
	}
	/**
	 * Set the documentType.
	 * @param _documentType The documentType to set
	 */
	public void setDocumentType(String _documentType) {
		documentType = _documentType;
	}
	/**
	 * Set the companyId.
	 * @param _companyId The companyId to set
	 */
	public void setCompanyId(String _companyId) {
		companyId = _companyId;
	}
	/**
	 * Set the ledgerType.
	 * @param _ledgerType The ledgerType to set
	 */
	public void setLedgerType(String _ledgerType) {
		ledgerType = _ledgerType;
	}
	/**
	 * Set the ledgerPartnerId.
	 * @param _ledgerPartnerId The ledgerPartnerId to set
	 */
	public void setLedgerPartnerId(String _ledgerPartnerId) {
		ledgerPartnerId = _ledgerPartnerId;
	}
	/**
	 * Set the ledgerPartnerName.
	 * @param _ledgerPartnerName The ledgerPartnerName to set
	 */
	public void setLedgerPartnerName(String _ledgerPartnerName) {
		ledgerPartnerName = _ledgerPartnerName;
	}
	/**
	 * Set the language.
	 * @param _language The language to set
	 */
	public void setLanguage(String _language) {
		language = _language;
	}
	/**
	 * Set the mailTo.
	 * @param _mailTo The mailTo to set
	 */
	public void setMailTo(String _mailTo) {
		mailTo = _mailTo;
	}
	/**
	 * Set the mailFrom.
	 * @param _mailFrom The mailFrom to set
	 */
	public void setMailFrom(String _mailFrom) {
		mailFrom = _mailFrom;
	}
	/**
	 * Set the invoiceId.
	 * @param _invoiceId The invoiceId to set
	 */
	public void setInvoiceId(String _invoiceId) {
		invoiceId = _invoiceId;
	}
	/**
	 * Set the url.
	 * @param _url The url to set
	 */
	public void setUrl(String _url) {
		url = _url;
	}
	/**
	 * Set the reminderNumber.
	 * @param _reminderNumber The reminderNumber to set
	 */
	public void setReminderNumber(int _reminderNumber) {
		reminderNumber = _reminderNumber;
	}
	/**
	 * Set the reminderCategory.
	 * @param _reminderCategory The reminderCategory to set
	 */
	public void setReminderCategory(String _reminderCategory) {
		reminderCategory = _reminderCategory;
	}
	/**
	 * Set the documentCategory.
	 * @param _documentCategory The documentCategory to set
	 */
	public void setDocumentCategory(String _documentCategory) {
		documentCategory = _documentCategory;
	}
	/**
	 * Set the refId.
	 * @param _refId The refId to set
	 */
	public void setRefId(String _refId) {
		refId = _refId;
	}
	/**
	 * Set the docName.
	 * @param _docName The docName to set
	 */
	public void setDocName(String _docName) {
		docName = _docName;
	}
	/**
	 * Set the bookYear.
	 * @param _bookYear The bookYear to set
	 */
	public void setBookYear(int _bookYear) {
		bookYear = _bookYear;
	}
	/**
	 * Set the documentKind.
	 * @param _documentKind The documentKind to set
	 */
	public void setDocumentKind(String _documentKind) {
		documentKind = _documentKind;
	}
	/**
	 * Set the wBV.
	 * @param _wBV The wBV to set
	 */
	public void setWBV(String _wBV) {
		wBV = _wBV;
	}
	/**
	 * Set the voucherNumber.
	 * @param _voucherNumber The voucherNumber to set
	 */
	public void setVoucherNumber(String _voucherNumber) {
		voucherNumber = _voucherNumber;
	}
	/**
	 * Set the daybook.
	 * @param _daybook The daybook to set
	 */
	public void setDaybook(String _daybook) {
		daybook = _daybook;
	}
	/**
	 * Set the accountNumber.
	 * @param _accountNumber The accountNumber to set
	 */
	public void setAccountNumber(String _accountNumber) {
		accountNumber = _accountNumber;
	}
	/**
	 * Set the costCenter.
	 * @param _costCenter The costCenter to set
	 */
	public void setCostCenter(String _costCenter) {
		costCenter = _costCenter;
	}
	/**
	 * Set the systemItemNbr.
	 * @param _systemItemNbr The systemItemNbr to set
	 */
	public void setSystemItemNbr(int _systemItemNbr) {
		systemItemNbr = _systemItemNbr;
	}
	/**
	 * Set the refidFIS.
	 * @param _refidFIS The refidFIS to set
	 */
	public void setRefidFIS(String _refidFIS) {
		refidFIS = _refidFIS;
	}
}
