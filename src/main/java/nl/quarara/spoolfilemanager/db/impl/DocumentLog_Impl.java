/*
 * Maps one document log row to a Java object and keeps it in step with the database through the
 * jsql persistence layer. Each setter normalizes its value and returns early when nothing changes.
 * It then calls preSet, which checks the transaction and snapshots the row, and autoUpdate, which
 * writes at once through save, leaves the write to the active AtomicDBTransaction, or holds it
 * while set copies a whole bean. save chooses between an insert for a new row and an optimistic
 * update whose WHERE clause repeats the last written values kept in currentDBImage, so a change by
 * another writer makes the update hit zero rows and fail. A second snapshot, transactionImage,
 * holds the state at the start of a transaction; rollback restores from it and commit refreshes
 * it. A per-object map caches related objects and filters out deleted ones when they are read
 * back.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.DBTransactionListener;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.DeletedException;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.DBObjectIDGenerator;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;

import org.w3c.dom.DOMImplementation;

/**
 * Implements DBTransactionListener and adds itself as a listener to an AtomicDBTransaction
 * provider on its first insert, update or delete there; participatingInTransaction keeps it from
 * being added twice.
 */
public class DocumentLog_Impl implements DocumentLog, BusinessObject_Impl, DBTransactionListener
{
   /**
    * Key passed to DBData.getDefaultDBData by the no-argument constructor to pick the database
    * data for this object.
    */
   private static final String APPLICATION = "sfm";
   /**
    * Shared metadata that turns logical attribute names such as "LogDate" into the table and
    * column names for a given ConnectionProvider; every SQL string and every ResultSet read in
    * this class goes through it.
    */
   private static final PersistenceMetaData pmd = PersistenceMetaDataDocumentLog.getInstance();

   private static final AttributeAccessor generalAccessor = new AttributeAccessor();

   protected static final boolean verbose = Log.debug();
   protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

   /**
    * Always true, so in autoUpdate only deferral or holdUpdate can stop an immediate save.
    */
   protected static final boolean autoUpdate = true;
   /**
    * Read once when the class loads: cacheRelations switches the relation cache on or off, and
    * deferUpdates below lets writes inside a transaction be left to that transaction.
    */
   protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
   protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

   /**
    * Set once this object has been handed to the transaction for a later write; while set,
    * assureStorage returns without saving. Cleared by save, delete, commit and rollback.
    */
   protected boolean updateDefered;
   /**
    * While true, autoUpdate marks the object dirty but does not save; set uses it so that many
    * attribute changes go out in one statement.
    */
   protected boolean holdUpdate;
   /**
    * True when in-memory values may differ from the row; save issues an UPDATE only for a stored
    * object that is dirty.
    */
   protected boolean dirty;
   /**
    * True once the row exists in the database, either loaded from a ResultSet or inserted; save
    * uses it to choose between insert and update.
    */
   protected boolean stored;
   /**
    * Once true, save throws InvalidStateException, and so does autoUpdate when a setter changes a
    * value.
    */
   protected boolean deleted;
   /**
    * True while a constructor fills fields; preSet and autoUpdate then return at once, so
    * construction neither checks the transaction nor writes.
    */
   protected boolean underConstruction;
   /**
    * Keeps this object from being registered as a transaction listener more than once; cleared by
    * commit and rollback.
    */
   protected boolean participatingInTransaction;

   /**
    * Cached result of hashCode; 0 means not yet computed.
    */
   protected int hashCode;

   /**
    * Maps relation names to cached related objects; transient, so Java serialization skips it, and
    * addCachedRelationObject creates it lazily.
    */
   protected transient HashMap relationalCache;

   /**
    * Copy of the database image taken at the first write under an AtomicDBTransaction and
    * refreshed on commit; rollback restores from it.
    */
   private TransactionImage transactionImage;
   /**
    * Values the row is believed to hold in the database. Null until the first write, or until
    * preSet snapshots a loaded object before its first change; loadData resets it to null.
    */
   private DBImage currentDBImage;

   /**
    * Selects the database: passed to DBPersistenceManager to get the connection provider, and part
    * of both hashCode and equals.
    */
   protected DBData dbd;

   /**
    * Primary key, allocated by DBObjectIDGenerator in the constructors or read from the row in
    * loadData.
    */
   protected long objId;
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

   protected DocumentLog_Impl() throws Exception
   {
      this(DBData.getDefaultDBData(APPLICATION));
   }

   /**
    * Creates an unsaved object with default values. Nothing is written here; the first setter that
    * changes a value, save, assureStorage or getObjId can insert the row.
    */
   protected DocumentLog_Impl(DBData _dbd) throws Exception
   {
      dbd = _dbd;
      initializeTheImplementationClass();
      try
      {
         // The flag covers only the id allocation here and is cleared in finally even if the
         // allocation throws.
         underConstruction = true;
         // The id is allocated only when the runtime class is exactly DocumentLog_Impl, so a
         // subclass gets objId 0 from this constructor.
         if (getClass() == DocumentLog_Impl.class)
         {
            objId = DBObjectIDGenerator.getNewID("nl.quarara.spoolfilemanager.db.DocumentLog", getConnectionProvider());
         }
      }
      finally
      {
         underConstruction = false;
      }
   }

   /**
    * Creates an unsaved object from a bean. The setters below run with underConstruction set, so
    * they only copy and normalize values (null strings become empty) without checking a
    * transaction or writing.
    */
   protected DocumentLog_Impl(DBData _dbd, DocumentLogDataBean bean) throws Exception
   {
      dbd = _dbd;
      // Compares the exact class name, so a subclass of DocumentLogDataBean is rejected with
      // IllegalArgumentException before any field is touched.
      if (!bean.getClass().getName().equals("nl.quarara.spoolfilemanager.db.DocumentLogDataBean"))
      {
         throw new IllegalArgumentException("JSQL: Tried to instantiate DocumentLog with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.DocumentLogDataBean instead !");
      }
      initializeTheImplementationClass();
      // Same id rule as the other constructor: an id is allocated only for the exact class.
      if (getClass() == DocumentLog_Impl.class)
      {
         objId = DBObjectIDGenerator.getNewID("nl.quarara.spoolfilemanager.db.DocumentLog", getConnectionProvider());
      }

      try
      {
         // Set after the id is allocated and cleared in finally, so a failing setter cannot leave
         // the object stuck in construction mode.
         underConstruction = true;
         setLogDate(bean.getLogDate());
         setLogTime(bean.getLogTime());
         setDocumentDate(bean.getDocumentDate());
         setDocumentTime(bean.getDocumentTime());
         setDocumentType(bean.getDocumentType());
         setCompanyId(bean.getCompanyId());
         setLedgerType(bean.getLedgerType());
         setLedgerPartnerId(bean.getLedgerPartnerId());
         setLedgerPartnerName(bean.getLedgerPartnerName());
         setLanguage(bean.getLanguage());
         setMailTo(bean.getMailTo());
         setMailFrom(bean.getMailFrom());
         setInvoiceId(bean.getInvoiceId());
         setUrl(bean.getUrl());
         setReminderNumber(bean.getReminderNumber());
         setReminderCategory(bean.getReminderCategory());
         setDocumentCategory(bean.getDocumentCategory());
         setRefId(bean.getRefId());
         setDocName(bean.getDocName());
         setBookYear(bean.getBookYear());
         setDocumentKind(bean.getDocumentKind());
         setWBV(bean.getWBV());
         setVoucherNumber(bean.getVoucherNumber());
         setDaybook(bean.getDaybook());
         setAccountNumber(bean.getAccountNumber());
         setCostCenter(bean.getCostCenter());
         setSystemItemNbr(bean.getSystemItemNbr());
         setRefidFIS(bean.getRefidFIS());
      }
      finally
      {
         underConstruction = false;
      }
   }

   /**
    * Builds an object for a row that already exists; stored is set only after loading succeeds,
    * and currentDBImage stays null until preSet snapshots it before the first change.
    */
   public DocumentLog_Impl(DBData _dbd, ResultSet rs) throws Exception
   {
      dbd = _dbd;
      loadData(rs);
      stored = true;
   }

   /**
    * Refills every attribute from the current row of rs. Defaults are reset first and then
    * overwritten column by column. getInt gives 0 for an SQL NULL, while strings, dates and times
    * keep null, so loaded strings can be null even though the setters never store null.
    */
   public void loadData(ResultSet rs) throws Exception
   {
      initializeTheImplementationClass();
      ConnectionProvider provider = getConnectionProvider();
      objId = rs.getLong(pmd.getFieldName("objId", provider));
      logDate = rs.getDate(pmd.getFieldName("LogDate", provider));
      logTime = rs.getTime(pmd.getFieldName("LogTime", provider));
      documentDate = rs.getDate(pmd.getFieldName("DocumentDate", provider));
      documentTime = rs.getTime(pmd.getFieldName("DocumentTime", provider));
      documentType = rs.getString(pmd.getFieldName("DocumentType", provider));
      companyId = rs.getString(pmd.getFieldName("CompanyId", provider));
      ledgerType = rs.getString(pmd.getFieldName("LedgerType", provider));
      ledgerPartnerId = rs.getString(pmd.getFieldName("LedgerPartnerId", provider));
      ledgerPartnerName = rs.getString(pmd.getFieldName("LedgerPartnerName", provider));
      language = rs.getString(pmd.getFieldName("Language", provider));
      mailTo = rs.getString(pmd.getFieldName("MailTo", provider));
      mailFrom = rs.getString(pmd.getFieldName("MailFrom", provider));
      invoiceId = rs.getString(pmd.getFieldName("InvoiceId", provider));
      url = rs.getString(pmd.getFieldName("url", provider));
      reminderNumber = rs.getInt(pmd.getFieldName("ReminderNumber", provider));
      reminderCategory = rs.getString(pmd.getFieldName("ReminderCategory", provider));
      documentCategory = rs.getString(pmd.getFieldName("DocumentCategory", provider));
      refId = rs.getString(pmd.getFieldName("RefId", provider));
      docName = rs.getString(pmd.getFieldName("DocName", provider));
      bookYear = rs.getInt(pmd.getFieldName("BookYear", provider));
      documentKind = rs.getString(pmd.getFieldName("DocumentKind", provider));
      wBV = rs.getString(pmd.getFieldName("WBV", provider));
      voucherNumber = rs.getString(pmd.getFieldName("VoucherNumber", provider));
      daybook = rs.getString(pmd.getFieldName("Daybook", provider));
      accountNumber = rs.getString(pmd.getFieldName("AccountNumber", provider));
      costCenter = rs.getString(pmd.getFieldName("CostCenter", provider));
      systemItemNbr = rs.getInt(pmd.getFieldName("SystemItemNbr", provider));
      refidFIS = rs.getString(pmd.getFieldName("Refid_FIS", provider));
      // Dropping the old snapshot makes the next preSet rebuild it from the values just read,
      // which become the base for the optimistic check in update.
      currentDBImage = null;
   }

   /**
    * Asked anew on each call rather than stored, so each use gets the provider
    * DBPersistenceManager returns for dbd at that moment.
    */
   protected ConnectionProvider getConnectionProvider() throws Exception
   {
      return DBPersistenceManager.getConnectionProvider(dbd);
   }

   /**
    * Goes through getObjId, so asking for the key of an unsaved object may insert it first.
    */
   public Object getPrimaryKey() throws Exception
   {
      return new Long(getObjId());
   }

   /**
    * Returns the objId attribute.
    * @return long
    */
   public long getObjId() throws Exception
   {
      // An unsaved object is inserted here unless its write is already deferred to a transaction,
      // so reading the id can cause a database write.
      assureStorage();
      return objId;
   }
   public java.util.Date getLogDate() throws Exception
   {
      // Returns a new java.util.Date built from the stored milliseconds, so changes to the result
      // do not reach the field; null stays null. setLogDate compares against this copy.
      return (logDate == null ? null : new java.util.Date(logDate.getTime()));
   }
   public Time getLogTime() throws Exception
   {
      // The stored Time object itself is returned, not a copy.
      return logTime;
   }
   public java.util.Date getDocumentDate() throws Exception
   {
      // Same copy-on-read rule as getLogDate.
      return (documentDate == null ? null : new java.util.Date(documentDate.getTime()));
   }
   public Time getDocumentTime() throws Exception
   {
      return documentTime;
   }
   /**
    * Returns the documentType attribute.
    * @return String
    */
   public String getDocumentType() throws Exception
   {
      return documentType;
   }
   /**
    * Returns the companyId attribute.
    * @return String
    */
   public String getCompanyId() throws Exception
   {
      return companyId;
   }
   /**
    * Returns the ledgerType attribute.
    * @return String
    */
   public String getLedgerType() throws Exception
   {
      return ledgerType;
   }
   /**
    * Returns the ledgerPartnerId attribute.
    * @return String
    */
   public String getLedgerPartnerId() throws Exception
   {
      return ledgerPartnerId;
   }
   /**
    * Returns the ledgerPartnerName attribute.
    * @return String
    */
   public String getLedgerPartnerName() throws Exception
   {
      return ledgerPartnerName;
   }
   /**
    * Returns the language attribute.
    * @return String
    */
   public String getLanguage() throws Exception
   {
      return language;
   }
   /**
    * Returns the mailTo attribute.
    * @return String
    */
   public String getMailTo() throws Exception
   {
      return mailTo;
   }
   /**
    * Returns the mailFrom attribute.
    * @return String
    */
   public String getMailFrom() throws Exception
   {
      return mailFrom;
   }
   /**
    * Returns the invoiceId attribute.
    * @return String
    */
   public String getInvoiceId() throws Exception
   {
      return invoiceId;
   }
   /**
    * Returns the url attribute.
    * @return String
    */
   public String getUrl() throws Exception
   {
      return url;
   }
   /**
    * Returns the reminderNumber attribute.
    * @return int
    */
   public int getReminderNumber() throws Exception
   {
      return reminderNumber;
   }
   /**
    * Returns the reminderCategory attribute.
    * @return String
    */
   public String getReminderCategory() throws Exception
   {
      return reminderCategory;
   }
   /**
    * Returns the documentCategory attribute.
    * @return String
    */
   public String getDocumentCategory() throws Exception
   {
      return documentCategory;
   }
   /**
    * Returns the refId attribute.
    * @return String
    */
   public String getRefId() throws Exception
   {
      return refId;
   }
   /**
    * Returns the docName attribute.
    * @return String
    */
   public String getDocName() throws Exception
   {
      return docName;
   }
   /**
    * Returns the bookYear attribute.
    * @return int
    */
   public int getBookYear() throws Exception
   {
      return bookYear;
   }
   /**
    * Returns the documentKind attribute.
    * @return String
    */
   public String getDocumentKind() throws Exception
   {
      return documentKind;
   }
   /**
    * Returns the wBV attribute.
    * @return String
    */
   public String getWBV() throws Exception
   {
      return wBV;
   }
   /**
    * Returns the voucherNumber attribute.
    * @return String
    */
   public String getVoucherNumber() throws Exception
   {
      return voucherNumber;
   }
   /**
    * Returns the daybook attribute.
    * @return String
    */
   public String getDaybook() throws Exception
   {
      return daybook;
   }
   /**
    * Returns the accountNumber attribute.
    * @return String
    */
   public String getAccountNumber() throws Exception
   {
      return accountNumber;
   }
   /**
    * Returns the costCenter attribute.
    * @return String
    */
   public String getCostCenter() throws Exception
   {
      return costCenter;
   }
   /**
    * Returns the systemItemNbr attribute.
    * @return int
    */
   public int getSystemItemNbr() throws Exception
   {
      return systemItemNbr;
   }
   /**
    * Returns the refidFIS attribute.
    * @return String
    */
   public String getRefidFIS() throws Exception
   {
      return refidFIS;
   }
   /**
    * Unchanged values, null against null included, return before preSet, so they cause no
    * transaction check, no dirty mark and no write.
    */
   public void setLogDate(java.util.Date _logDate) throws Exception
   {
      if (_logDate == null ? getLogDate() == null : _logDate.equals(getLogDate()))
      {
         return;
      }
      preSet();
      // Copying by milliseconds into a java.sql.Date keeps later changes to the caller's Date out
      // of this field.
      logDate = (_logDate == null ? null : new Date(_logDate.getTime()));
      autoUpdate();
   }
   public void setLogTime(Time _logTime) throws Exception
   {
      // Compared with equals; a new value is kept as the caller's own Time object.
      if (_logTime == null ? getLogTime() == null : _logTime.equals(getLogTime()))
      {
         return;
      }
      preSet();
      logTime = _logTime;
      autoUpdate();
   }
   public void setDocumentDate(java.util.Date _documentDate) throws Exception
   {
      // Same pattern as setLogDate: early return when unchanged, then a java.sql.Date copy.
      if (_documentDate == null ? getDocumentDate() == null : _documentDate.equals(getDocumentDate()))
      {
         return;
      }
      preSet();
      documentDate = (_documentDate == null ? null : new Date(_documentDate.getTime()));
      autoUpdate();
   }
   public void setDocumentTime(Time _documentTime) throws Exception
   {
      // Same pattern as setLogTime.
      if (_documentTime == null ? getDocumentTime() == null : _documentTime.equals(getDocumentTime()))
      {
         return;
      }
      preSet();
      documentTime = _documentTime;
      autoUpdate();
   }
   /**
    * Sets the documentType attribute.
    * @param _documentType The new documentType value.
    */
   public void setDocumentType(String _documentType) throws Exception
   {
      // Null is stored as an empty string, so after any setter this attribute is never null; for
      // example setDocumentType(null) on a fresh object compares "" with "" and returns without
      // marking anything.
      _documentType = (_documentType == null ? "" : _documentType);
      if (_documentType.equals(getDocumentType()))
      {
         return;
      }
      // preSet must run before the assignment: for a loaded row it snapshots the old values that
      // the WHERE clause of the UPDATE will compare against.
      preSet();
      documentType = _documentType;
      // Marks dirty and saves at once unless construction, deferral or holdUpdate stops it; a
      // deleted object throws here after the field has already changed.
      autoUpdate();
   }
   /**
    * Sets the companyId attribute.
    * @param _companyId The new companyId value.
    */
   public void setCompanyId(String _companyId) throws Exception
   {
      // Same null-to-empty rule, early return and preSet-before-assign order as setDocumentType;
      // the other string setters below follow it too.
      _companyId = (_companyId == null ? "" : _companyId);
      if (_companyId.equals(getCompanyId()))
      {
         return;
      }
      preSet();
      companyId = _companyId;
      autoUpdate();
   }
   /**
    * Sets the ledgerType attribute.
    * @param _ledgerType The new ledgerType value.
    */
   public void setLedgerType(String _ledgerType) throws Exception
   {
      _ledgerType = (_ledgerType == null ? "" : _ledgerType);
      if (_ledgerType.equals(getLedgerType()))
      {
         return;
      }
      preSet();
      ledgerType = _ledgerType;
      autoUpdate();
   }
   /**
    * Sets the ledgerPartnerId attribute.
    * @param _ledgerPartnerId The new ledgerPartnerId value.
    */
   public void setLedgerPartnerId(String _ledgerPartnerId) throws Exception
   {
      _ledgerPartnerId = (_ledgerPartnerId == null ? "" : _ledgerPartnerId);
      if (_ledgerPartnerId.equals(getLedgerPartnerId()))
      {
         return;
      }
      preSet();
      ledgerPartnerId = _ledgerPartnerId;
      autoUpdate();
   }
   /**
    * Sets the ledgerPartnerName attribute.
    * @param _ledgerPartnerName The new ledgerPartnerName value.
    */
   public void setLedgerPartnerName(String _ledgerPartnerName) throws Exception
   {
      _ledgerPartnerName = (_ledgerPartnerName == null ? "" : _ledgerPartnerName);
      if (_ledgerPartnerName.equals(getLedgerPartnerName()))
      {
         return;
      }
      preSet();
      ledgerPartnerName = _ledgerPartnerName;
      autoUpdate();
   }
   /**
    * Sets the language attribute.
    * @param _language The new language value.
    */
   public void setLanguage(String _language) throws Exception
   {
      _language = (_language == null ? "" : _language);
      if (_language.equals(getLanguage()))
      {
         return;
      }
      preSet();
      language = _language;
      autoUpdate();
   }
   /**
    * Sets the mailTo attribute.
    * @param _mailTo The new mailTo value.
    */
   public void setMailTo(String _mailTo) throws Exception
   {
      _mailTo = (_mailTo == null ? "" : _mailTo);
      if (_mailTo.equals(getMailTo()))
      {
         return;
      }
      preSet();
      mailTo = _mailTo;
      autoUpdate();
   }
   /**
    * Sets the mailFrom attribute.
    * @param _mailFrom The new mailFrom value.
    */
   public void setMailFrom(String _mailFrom) throws Exception
   {
      _mailFrom = (_mailFrom == null ? "" : _mailFrom);
      if (_mailFrom.equals(getMailFrom()))
      {
         return;
      }
      preSet();
      mailFrom = _mailFrom;
      autoUpdate();
   }
   /**
    * Sets the invoiceId attribute.
    * @param _invoiceId The new invoiceId value.
    */
   public void setInvoiceId(String _invoiceId) throws Exception
   {
      _invoiceId = (_invoiceId == null ? "" : _invoiceId);
      if (_invoiceId.equals(getInvoiceId()))
      {
         return;
      }
      preSet();
      invoiceId = _invoiceId;
      autoUpdate();
   }
   /**
    * Sets the url attribute.
    * @param _url The new url value.
    */
   public void setUrl(String _url) throws Exception
   {
      _url = (_url == null ? "" : _url);
      if (_url.equals(getUrl()))
      {
         return;
      }
      preSet();
      url = _url;
      autoUpdate();
   }
   /**
    * Sets the reminderNumber attribute.
    * @param _reminderNumber The new reminderNumber value.
    */
   public void setReminderNumber(int _reminderNumber) throws Exception
   {
      // Primitive comparison; setting the current number does nothing, so setReminderNumber(0) on
      // a fresh object returns early.
      if (_reminderNumber == getReminderNumber())
      {
         return;
      }
      preSet();
      reminderNumber = _reminderNumber;
      autoUpdate();
   }
   /**
    * Sets the reminderCategory attribute.
    * @param _reminderCategory The new reminderCategory value.
    */
   public void setReminderCategory(String _reminderCategory) throws Exception
   {
      _reminderCategory = (_reminderCategory == null ? "" : _reminderCategory);
      if (_reminderCategory.equals(getReminderCategory()))
      {
         return;
      }
      preSet();
      reminderCategory = _reminderCategory;
      autoUpdate();
   }
   /**
    * Sets the documentCategory attribute.
    * @param _documentCategory The new documentCategory value.
    */
   public void setDocumentCategory(String _documentCategory) throws Exception
   {
      _documentCategory = (_documentCategory == null ? "" : _documentCategory);
      if (_documentCategory.equals(getDocumentCategory()))
      {
         return;
      }
      preSet();
      documentCategory = _documentCategory;
      autoUpdate();
   }
   /**
    * Sets the refId attribute.
    * @param _refId The new refId value.
    */
   public void setRefId(String _refId) throws Exception
   {
      _refId = (_refId == null ? "" : _refId);
      if (_refId.equals(getRefId()))
      {
         return;
      }
      preSet();
      refId = _refId;
      autoUpdate();
   }
   /**
    * Sets the docName attribute.
    * @param _docName The new docName value.
    */
   public void setDocName(String _docName) throws Exception
   {
      _docName = (_docName == null ? "" : _docName);
      if (_docName.equals(getDocName()))
      {
         return;
      }
      preSet();
      docName = _docName;
      autoUpdate();
   }
   /**
    * Sets the bookYear attribute.
    * @param _bookYear The new bookYear value.
    */
   public void setBookYear(int _bookYear) throws Exception
   {
      // Same rule as setReminderNumber: an equal int causes no write.
      if (_bookYear == getBookYear())
      {
         return;
      }
      preSet();
      bookYear = _bookYear;
      autoUpdate();
   }
   /**
    * Sets the documentKind attribute.
    * @param _documentKind The new documentKind value.
    */
   public void setDocumentKind(String _documentKind) throws Exception
   {
      _documentKind = (_documentKind == null ? "" : _documentKind);
      if (_documentKind.equals(getDocumentKind()))
      {
         return;
      }
      preSet();
      documentKind = _documentKind;
      autoUpdate();
   }
   /**
    * Sets the wBV attribute.
    * @param _wBV The new wBV value.
    */
   public void setWBV(String _wBV) throws Exception
   {
      _wBV = (_wBV == null ? "" : _wBV);
      if (_wBV.equals(getWBV()))
      {
         return;
      }
      preSet();
      wBV = _wBV;
      autoUpdate();
   }
   /**
    * Sets the voucherNumber attribute.
    * @param _voucherNumber The new voucherNumber value.
    */
   public void setVoucherNumber(String _voucherNumber) throws Exception
   {
      _voucherNumber = (_voucherNumber == null ? "" : _voucherNumber);
      if (_voucherNumber.equals(getVoucherNumber()))
      {
         return;
      }
      preSet();
      voucherNumber = _voucherNumber;
      autoUpdate();
   }
   /**
    * Sets the daybook attribute.
    * @param _daybook The new daybook value.
    */
   public void setDaybook(String _daybook) throws Exception
   {
      _daybook = (_daybook == null ? "" : _daybook);
      if (_daybook.equals(getDaybook()))
      {
         return;
      }
      preSet();
      daybook = _daybook;
      autoUpdate();
   }
   /**
    * Sets the accountNumber attribute.
    * @param _accountNumber The new accountNumber value.
    */
   public void setAccountNumber(String _accountNumber) throws Exception
   {
      _accountNumber = (_accountNumber == null ? "" : _accountNumber);
      if (_accountNumber.equals(getAccountNumber()))
      {
         return;
      }
      preSet();
      accountNumber = _accountNumber;
      autoUpdate();
   }
   /**
    * Sets the costCenter attribute.
    * @param _costCenter The new costCenter value.
    */
   public void setCostCenter(String _costCenter) throws Exception
   {
      _costCenter = (_costCenter == null ? "" : _costCenter);
      if (_costCenter.equals(getCostCenter()))
      {
         return;
      }
      preSet();
      costCenter = _costCenter;
      autoUpdate();
   }
   /**
    * Sets the systemItemNbr attribute.
    * @param _systemItemNbr The new systemItemNbr value.
    */
   public void setSystemItemNbr(int _systemItemNbr) throws Exception
   {
      // Same rule as setReminderNumber.
      if (_systemItemNbr == getSystemItemNbr())
      {
         return;
      }
      preSet();
      systemItemNbr = _systemItemNbr;
      autoUpdate();
   }
   /**
    * Sets the refidFIS attribute.
    * @param _refidFIS The new refidFIS value.
    */
   public void setRefidFIS(String _refidFIS) throws Exception
   {
      // Refid_FIS is the column this attribute is read from and written to.
      _refidFIS = (_refidFIS == null ? "" : _refidFIS);
      if (_refidFIS.equals(getRefidFIS()))
      {
         return;
      }
      preSet();
      refidFIS = _refidFIS;
      autoUpdate();
   }
   /**
    * Resets the key and every string and int attribute to 0 or the empty string, matching the
    * setters' null rule; the four date and time fields are left as they are, so they stay null on
    * a new object.
    */
   private void initializeTheImplementationClass() throws Exception
   {
      objId = 0L;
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
    * Copies every current attribute into currentDBImage, creating it on first use, so it records
    * what the row holds after a successful write or just before the first change to a loaded row.
    */
   protected void updateDBImage() throws Exception
   {
      if (currentDBImage == null)
      {
         currentDBImage = new DBImage();
      }
      currentDBImage.objId = objId;
      currentDBImage.logDate = logDate;
      currentDBImage.logTime = logTime;
      currentDBImage.documentDate = documentDate;
      currentDBImage.documentTime = documentTime;
      currentDBImage.documentType = documentType;
      currentDBImage.companyId = companyId;
      currentDBImage.ledgerType = ledgerType;
      currentDBImage.ledgerPartnerId = ledgerPartnerId;
      currentDBImage.ledgerPartnerName = ledgerPartnerName;
      currentDBImage.language = language;
      currentDBImage.mailTo = mailTo;
      currentDBImage.mailFrom = mailFrom;
      currentDBImage.invoiceId = invoiceId;
      currentDBImage.url = url;
      currentDBImage.reminderNumber = reminderNumber;
      currentDBImage.reminderCategory = reminderCategory;
      currentDBImage.documentCategory = documentCategory;
      currentDBImage.refId = refId;
      currentDBImage.docName = docName;
      currentDBImage.bookYear = bookYear;
      currentDBImage.documentKind = documentKind;
      currentDBImage.wBV = wBV;
      currentDBImage.voucherNumber = voucherNumber;
      currentDBImage.daybook = daybook;
      currentDBImage.accountNumber = accountNumber;
      currentDBImage.costCenter = costCenter;
      currentDBImage.systemItemNbr = systemItemNbr;
      currentDBImage.refidFIS = refidFIS;


      // Non-forced: fills transactionImage only if none exists yet, so it keeps the first copy
      // taken in a transaction.
      updateTransactionImage();
   }

   /**
    * Order matters: construction returns before the deleted check, and the dirty mark comes before
    * the hold and defer checks, so a held or deferred change is still seen as dirty when save runs
    * later.
    */
   private void autoUpdate() throws Exception
   {
      if (underConstruction)
      {
         return;
      }
      if (deleted)
      {
         throw new InvalidStateException("DocumentLog is deleted!");
      }
      dirty = true;
      // deferUpdate is evaluated before holdUpdate, so even a held change registers the object
      // with the transaction when deferral is on.
      if (autoUpdate == false || deferUpdate() || holdUpdate)
      {
         return;
      }
      save();
   }

   /**
    * Makes sure the row exists: returns at once if it is stored or already handed to the
    * transaction, otherwise lifts holdUpdate for one autoUpdate call so a pending set cannot block
    * the insert, then puts the previous value back.
    */
   public void assureStorage() throws Exception
   {
      if (stored || updateDefered)
      {
         return;
      }

      boolean pre = holdUpdate;  //Observera att den kan vara av !
      holdUpdate = false;
      autoUpdate();
      holdUpdate = pre;
   }

   /**
    * Repeated calls do nothing. A stored object registers once as a listener with an
    * AtomicDBTransaction provider and clears its deferred flag before the manager removes its row
    * by key; an unsaved object is only flagged. Afterwards save throws, and so does any setter
    * that changes a value.
    */
   public void delete() throws Exception
   {

      if (deleted)
      {
         return;
      }

      if (stored)
      {
         ConnectionProvider provider = getConnectionProvider();
         if (!participatingInTransaction && provider instanceof AtomicDBTransaction)
         {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
            updateDefered = false;
         }
         ((DocumentLogManager_Impl)DocumentLogManager_Impl.getInstance(dbd)).removeByPrimaryKey(getObjId());
      }
      deleted = true;
   }

   /**
    * Writes pending changes first (throwing if deleted), drops the relation cache, then reloads
    * every attribute from the row with this key. A FinderException from the manager is reported as
    * DeletedException. The ResultSet is closed in every case, and a failure to close is only
    * logged.
    */
   public void refreshData() throws Exception
   {
      save();
      relationalCache = null;
      ResultSet rs = null;
      try
      {
         rs = ((DocumentLogManager_Impl)DocumentLogManager_Impl.getInstance(dbd)).getResultSet((Long)getPrimaryKey());
         loadData(rs);
      }
      catch (FinderException e)
      {
         throw new DeletedException("Deleted by other user");
      }
      finally
      {
         if (rs != null)
         {
            try
            {
               rs.close();
            }
            catch (Exception e)
            {
               Log.error(e.getMessage());
            }
         }
      }
   }

   /**
    * Computed once from a fixed prefix, the database id and the raw objId field, then cached;
    * reading the field instead of getObjId avoids an insert. For dbId 3 and objId 42 the hashed
    * string is "-1024533983_342". A string whose hash is 0 is recomputed on every call, giving the
    * same result.
    */
   public int hashCode()
   {
      if (hashCode == 0)
      {
         try
         {
            hashCode = new String("-1024533983_" + dbd.getDBId() + objId).hashCode();
         }
         catch (Exception e)
         {
            // hashCode cannot throw checked exceptions, so a failure becomes a RuntimeException
            // carrying only the message.
            throw new RuntimeException(e.getMessage());
         }
      }
      return hashCode;
   }

   /**
    * Both public forms return a new bean with every attribute except objId, read through the
    * getters, so dates arrive as java.util.Date copies.
    */
   public DocumentLogDataBean getDataBean() throws Exception
   {
      return getDataBean(null);
   }

   public DocumentLogDataBean getDocumentLogDataBean() throws Exception
   {
      return getDataBean(null);
   }
   /**
    * Fills the given bean, or a new one when bean is null; both public callers pass null.
    */
   private DocumentLogDataBean getDataBean(DocumentLogDataBean bean) throws Exception
   {
      if (bean == null)
      {
         bean = new DocumentLogDataBean();
      }
      bean.setLogDate(getLogDate());
      bean.setLogTime(getLogTime());
      bean.setDocumentDate(getDocumentDate());
      bean.setDocumentTime(getDocumentTime());
      bean.setDocumentType(getDocumentType());
      bean.setCompanyId(getCompanyId());
      bean.setLedgerType(getLedgerType());
      bean.setLedgerPartnerId(getLedgerPartnerId());
      bean.setLedgerPartnerName(getLedgerPartnerName());
      bean.setLanguage(getLanguage());
      bean.setMailTo(getMailTo());
      bean.setMailFrom(getMailFrom());
      bean.setInvoiceId(getInvoiceId());
      bean.setUrl(getUrl());
      bean.setReminderNumber(getReminderNumber());
      bean.setReminderCategory(getReminderCategory());
      bean.setDocumentCategory(getDocumentCategory());
      bean.setRefId(getRefId());
      bean.setDocName(getDocName());
      bean.setBookYear(getBookYear());
      bean.setDocumentKind(getDocumentKind());
      bean.setWBV(getWBV());
      bean.setVoucherNumber(getVoucherNumber());
      bean.setDaybook(getDaybook());
      bean.setAccountNumber(getAccountNumber());
      bean.setCostCenter(getCostCenter());
      bean.setSystemItemNbr(getSystemItemNbr());
      bean.setRefidFIS(getRefidFIS());

      return bean;
   }

   /**
    * Equal when the other object has the same id, the exact same runtime class and the same
    * database id. getObjId may insert an unsaved object on either side, so a comparison can write
    * to the database; any exception is rethrown unchecked.
    */
   public boolean equals(Object object)
   {
      try
      {
         if (object == null || !(object instanceof DocumentLog_Impl))
         {
            return false;
         }
         DocumentLog_Impl bo = (DocumentLog_Impl)object;
         // Ids are compared before the class check.
         if (bo.getObjId() != getObjId())
         {
            return false;
         }
         if (bo.getClass() != getClass())
         {
            return false;
         }
         if (!(bo.getDBId() == getDBId()))
         {
            return false;
         }
         return true;
      }
      catch (Exception e)
      {
         throw new RuntimeException(e.getMessage());
      }
   }

   /**
    * Same as set.
    */
   public void update(DocumentLogDataBean bean) throws Exception
   {
      set(bean);
   }
   /**
    * Copies a whole bean with one write: preSet checks the transaction and snapshots once,
    * holdUpdate keeps each setter from saving, and the final autoUpdate saves everything together.
    * The final autoUpdate runs whether or not any setter changed a value, so a stored object gets
    * an UPDATE from every call that is not held or deferred.
    */
   public void set(DocumentLogDataBean valueObject) throws Exception
   {
      preSet();
      boolean pre = holdUpdate;
      try
      {
         // From here on each setter's autoUpdate only marks the object dirty.
         holdUpdate = true;
         this.setLogDate(valueObject.getLogDate());
         this.setLogTime(valueObject.getLogTime());
         this.setDocumentDate(valueObject.getDocumentDate());
         this.setDocumentTime(valueObject.getDocumentTime());
         this.setDocumentType(valueObject.getDocumentType());
         this.setCompanyId(valueObject.getCompanyId());
         this.setLedgerType(valueObject.getLedgerType());
         this.setLedgerPartnerId(valueObject.getLedgerPartnerId());
         this.setLedgerPartnerName(valueObject.getLedgerPartnerName());
         this.setLanguage(valueObject.getLanguage());
         this.setMailTo(valueObject.getMailTo());
         this.setMailFrom(valueObject.getMailFrom());
         this.setInvoiceId(valueObject.getInvoiceId());
         this.setUrl(valueObject.getUrl());
         this.setReminderNumber(valueObject.getReminderNumber());
         this.setReminderCategory(valueObject.getReminderCategory());
         this.setDocumentCategory(valueObject.getDocumentCategory());
         this.setRefId(valueObject.getRefId());
         this.setDocName(valueObject.getDocName());
         this.setBookYear(valueObject.getBookYear());
         this.setDocumentKind(valueObject.getDocumentKind());
         this.setWBV(valueObject.getWBV());
         this.setVoucherNumber(valueObject.getVoucherNumber());
         this.setDaybook(valueObject.getDaybook());
         this.setAccountNumber(valueObject.getAccountNumber());
         this.setCostCenter(valueObject.getCostCenter());
         this.setSystemItemNbr(valueObject.getSystemItemNbr());
         this.setRefidFIS(valueObject.getRefidFIS());
      }
      catch (Exception e)
      {
         throw e;
      }
      finally
      {
         // Restored before the final autoUpdate, so a caller that already held updates keeps its
         // hold; when a setter throws, the value is still restored and the final save is skipped.
         holdUpdate = pre;
      }

      autoUpdate();
   }
   /**
    * Inserts a new row, updates a stored one only if dirty, and does nothing for a stored clean
    * one. In every case that does not throw, the deferred flag is cleared, since whatever was
    * pending has now been written.
    */
   public void save() throws Exception
   {
      if (deleted)
      {
         throw new InvalidStateException(-1, "DocumentLog is deleted!");
      }
      if (!stored)
      {
         insert();
      }
      else if (dirty)
      {
         update();
      }

      updateDefered = false;
   }
   /**
    * Optimistic UPDATE: SET writes all 29 current values, and WHERE requires every column to still
    * equal the values in currentDBImage. It relies on currentDBImage having been filled by preSet
    * or an earlier write. Inside an AtomicDBTransaction the connection is taken for this object,
    * otherwise a plain one is used, and it is returned in finally either way.
    */
   private void update() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();
      DBConnection dbc;
      if (provider instanceof AtomicDBTransaction)
      {
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      }
      else
      {
         dbc = provider.getConnection();
      }


      DBImage image = currentDBImage;
      // The statement text differs with each nullable date or time in the image, since a null must
      // be matched with IS NULL instead of = ?; one flag per field gives 16 cached variants. For
      // example, an image with logDate set and the other three null gives key suffix "1000" and a
      // WHERE with 26 parameters.
      StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.DocumentLog.save");
      key.append(image.logDate == null ? "0" : "1");
      key.append(image.logTime == null ? "0" : "1");
      key.append(image.documentDate == null ? "0" : "1");
      key.append(image.documentTime == null ? "0" : "1");
      try
      {
         // The cached statement for this key is used when present; otherwise it is built and
         // cached under the key.
         PreparedStatement prep = dbc.getPreparedStatement(key.toString());
         if (prep == null)
         {
            // Placeholders in text order: 29 in SET, then objId, the non-null image dates and
            // times, and the 24 remaining columns.
            prep = dbc.getPreparedStatement(
                  key.toString(),
                  " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("objId", provider) + " = ? , " + pmd.getFieldName("LogDate", provider) + " = ? , " + pmd.getFieldName("LogTime", provider) + " = ? , " + pmd.getFieldName("DocumentDate", provider) + " = ? , " + pmd.getFieldName("DocumentTime", provider) + " = ? , " + pmd.getFieldName("DocumentType", provider) + " = ? , " + pmd.getFieldName("CompanyId", provider) + " = ? , " + pmd.getFieldName("LedgerType", provider) + " = ? , " + pmd.getFieldName("LedgerPartnerId", provider) + " = ? , " + pmd.getFieldName("LedgerPartnerName", provider) + " = ? , " + pmd.getFieldName("Language", provider) + " = ? , " + pmd.getFieldName("MailTo", provider) + " = ? , " + pmd.getFieldName("MailFrom", provider) + " = ? , " + pmd.getFieldName("InvoiceId", provider) + " = ? , " + pmd.getFieldName("url", provider) + " = ? , " + pmd.getFieldName("ReminderNumber", provider) + " = ? , " + pmd.getFieldName("ReminderCategory", provider) + " = ? , " + pmd.getFieldName("DocumentCategory", provider) + " = ? , " + pmd.getFieldName("RefId", provider) + " = ? , " + pmd.getFieldName("DocName", provider) + " = ? , " + pmd.getFieldName("BookYear", provider) + " = ? , " + pmd.getFieldName("DocumentKind", provider) + " = ? , " + pmd.getFieldName("WBV", provider) + " = ? , " + pmd.getFieldName("VoucherNumber", provider) + " = ? , " + pmd.getFieldName("Daybook", provider) + " = ? , " + pmd.getFieldName("AccountNumber", provider) + " = ? , " + pmd.getFieldName("CostCenter", provider) + " = ? , " + pmd.getFieldName("SystemItemNbr", provider) + " = ? , " + pmd.getFieldName("Refid_FIS", provider) + " = ?  WHERE " + pmd.getFieldName("objId", provider) + " = ?  AND  " + pmd.getFieldName("LogDate", provider) + (image.logDate == null ? " IS NULL" : " = ?") + " AND  " + pmd.getFieldName("LogTime", provider) + (image.logTime == null ? " IS NULL" : " = ?") + " AND  " + pmd.getFieldName("DocumentDate", provider) + (image.documentDate == null ? " IS NULL" : " = ?") + " AND  " + pmd.getFieldName("DocumentTime", provider) + (image.documentTime == null ? " IS NULL" : " = ?") + " AND  " + pmd.getFieldName("DocumentType", provider) + " = ?  AND  " + pmd.getFieldName("CompanyId", provider) + " = ?  AND  " + pmd.getFieldName("LedgerType", provider) + " = ?  AND  " + pmd.getFieldName("LedgerPartnerId", provider) + " = ?  AND  " + pmd.getFieldName("LedgerPartnerName", provider) + " = ?  AND  " + pmd.getFieldName("Language", provider) + " = ?  AND  " + pmd.getFieldName("MailTo", provider) + " = ?  AND  " + pmd.getFieldName("MailFrom", provider) + " = ?  AND  " + pmd.getFieldName("InvoiceId", provider) + " = ?  AND  " + pmd.getFieldName("url", provider) + " = ?  AND  " + pmd.getFieldName("ReminderNumber", provider) + " = ?  AND  " + pmd.getFieldName("ReminderCategory", provider) + " = ?  AND  " + pmd.getFieldName("DocumentCategory", provider) + " = ?  AND  " + pmd.getFieldName("RefId", provider) + " = ?  AND  " + pmd.getFieldName("DocName", provider) + " = ?  AND  " + pmd.getFieldName("BookYear", provider) + " = ?  AND  " + pmd.getFieldName("DocumentKind", provider) + " = ?  AND  " + pmd.getFieldName("WBV", provider) + " = ?  AND  " + pmd.getFieldName("VoucherNumber", provider) + " = ?  AND  " + pmd.getFieldName("Daybook", provider) + " = ?  AND  " + pmd.getFieldName("AccountNumber", provider) + " = ?  AND  " + pmd.getFieldName("CostCenter", provider) + " = ?  AND  " + pmd.getFieldName("SystemItemNbr", provider) + " = ?  AND  " + pmd.getFieldName("Refid_FIS", provider) + " = ? "
            );
         }
         // Parameters are numbered with a running counter because the WHERE part has 25 to 29
         // placeholders, depending on the image; SET always takes indexes 1 to 29.
         int parmIndex = 1;
         prep.setObject(parmIndex++, new Long(objId), mapping.getJDBCTypeFor("long"));
         // SET part: null dates and times are bound with setNull, since this side always uses = ?.
         if (logDate == null)
         {
            prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
         }
         else
         {
            prep.setObject(parmIndex++, logDate, mapping.getJDBCTypeFor("Date"));
         }
         if (logTime == null)
         {
            prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Time"));
         }
         else
         {
            prep.setObject(parmIndex++, logTime, mapping.getJDBCTypeFor("Time"));
         }
         if (documentDate == null)
         {
            prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
         }
         else
         {
            prep.setObject(parmIndex++, documentDate, mapping.getJDBCTypeFor("Date"));
         }
         if (documentTime == null)
         {
            prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Time"));
         }
         else
         {
            prep.setObject(parmIndex++, documentTime, mapping.getJDBCTypeFor("Time"));
         }
         prep.setObject(parmIndex++, documentType, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, companyId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, ledgerType, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, ledgerPartnerId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, ledgerPartnerName, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, language, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, mailTo, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, mailFrom, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, invoiceId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, url, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(reminderNumber), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, reminderCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, documentCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, refId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, docName, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(bookYear), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, documentKind, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, wBV, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, voucherNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, daybook, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, accountNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, costCenter, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(systemItemNbr), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, refidFIS, mapping.getJDBCTypeFor("String"));
         // WHERE part starts at index 30 and binds the image's values in the same column order as
         // the SQL text.
         prep.setObject(parmIndex++, new Long(image.objId), mapping.getJDBCTypeFor("long"));
         // A null image value gets no parameter, because its condition was written as IS NULL when
         // the statement was built; skipping it keeps the counter aligned with the text.
         if (image.logDate != null)
         {
            prep.setObject(parmIndex++, image.logDate, mapping.getJDBCTypeFor("Date"));
         }
         if (image.logTime != null)
         {
            prep.setObject(parmIndex++, image.logTime, mapping.getJDBCTypeFor("Time"));
         }
         if (image.documentDate != null)
         {
            prep.setObject(parmIndex++, image.documentDate, mapping.getJDBCTypeFor("Date"));
         }
         if (image.documentTime != null)
         {
            prep.setObject(parmIndex++, image.documentTime, mapping.getJDBCTypeFor("Time"));
         }
         prep.setObject(parmIndex++, image.documentType, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.companyId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.ledgerType, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.ledgerPartnerId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.ledgerPartnerName, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.language, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.mailTo, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.mailFrom, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.invoiceId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.url, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(image.reminderNumber), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.reminderCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.documentCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.refId, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.docName, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(image.bookYear), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.documentKind, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.wBV, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.voucherNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.daybook, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.accountNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, image.costCenter, mapping.getJDBCTypeFor("String"));
         prep.setObject(parmIndex++, new Integer(image.systemItemNbr), mapping.getJDBCTypeFor("int"));
         prep.setObject(parmIndex++, image.refidFIS, mapping.getJDBCTypeFor("String"));

         int n = prep.executeUpdate();
         // Zero rows means no row with this id still holds the values in currentDBImage; the
         // object is put back to its transaction image before the UpdateException is thrown.
         if (n == 0)
         {
            rollback(true);
            throw new UpdateException("DocumentLog modified by other user!", this);
         }
         // Success: the snapshot now matches the new row, and the object registers once as a
         // listener with a transactional provider.
         updateDBImage();
         dirty = false;
         stored = true;
         if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch (Exception e)
      {
         // Only exceptions that are not JSQLException are logged; every exception is rethrown
         // unchanged.
         if (!(e instanceof JSQLException))
         {
            Log.error(e.getMessage());
         }
         throw e;
      }
      finally
      {
         provider.returnConnection(dbc);
      }

   }
   /**
    * Writes a new row with all 29 attributes under one fixed statement key; since INSERT binds
    * nulls with setNull, it needs no variants.
    */
   private void insert() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      DBMapping mapping = provider.getDBMapping();

      DBConnection dbc;
      if (provider instanceof AtomicDBTransaction)
      {
         dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate(this);
      }
      else
      {
         dbc = provider.getConnection();
      }
      // Set before executing, so the snapshot taken by updateDBImage on success records stored as
      // true in the transaction image; both catch blocks set it back to false.
      stored = true;
      try
      {
         PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocumentLog.insert");
         if (prep == null)
         {
            prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocumentLog.insert", "INSERT INTO " +
            provider.getPrefix() + pmd.getTableName(provider) + " ( " +
            pmd.getFieldName("objId", provider) + ", " +
            pmd.getFieldName("LogDate", provider) + ", " +
            pmd.getFieldName("LogTime", provider) + ", " +
            pmd.getFieldName("DocumentDate", provider) + ", " +
            pmd.getFieldName("DocumentTime", provider) + ", " +
            pmd.getFieldName("DocumentType", provider) + ", " +
            pmd.getFieldName("CompanyId", provider) + ", " +
            pmd.getFieldName("LedgerType", provider) + ", " +
            pmd.getFieldName("LedgerPartnerId", provider) + ", " +
            pmd.getFieldName("LedgerPartnerName", provider) + ", " +
            pmd.getFieldName("Language", provider) + ", " +
            pmd.getFieldName("MailTo", provider) + ", " +
            pmd.getFieldName("MailFrom", provider) + ", " +
            pmd.getFieldName("InvoiceId", provider) + ", " +
            pmd.getFieldName("url", provider) + ", " +
            pmd.getFieldName("ReminderNumber", provider) + ", " +
            pmd.getFieldName("ReminderCategory", provider) + ", " +
            pmd.getFieldName("DocumentCategory", provider) + ", " +
            pmd.getFieldName("RefId", provider) + ", " +
            pmd.getFieldName("DocName", provider) + ", " +
            pmd.getFieldName("BookYear", provider) + ", " +
            pmd.getFieldName("DocumentKind", provider) + ", " +
            pmd.getFieldName("WBV", provider) + ", " +
            pmd.getFieldName("VoucherNumber", provider) + ", " +
            pmd.getFieldName("Daybook", provider) + ", " +
            pmd.getFieldName("AccountNumber", provider) + ", " +
            pmd.getFieldName("CostCenter", provider) + ", " +
            pmd.getFieldName("SystemItemNbr", provider) + ", " +
            pmd.getFieldName("Refid_FIS", provider) +
            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            );
         }
         // Parameter indexes follow the column order of the INSERT text, from 1 for objId to 29
         // for Refid_FIS.
         prep.setObject(1, new Long(objId), mapping.getJDBCTypeFor("long"));
         if (logDate == null)
         {
            prep.setNull(2, mapping.getJDBCTypeFor("Date"));
         }
         else
         {
            prep.setObject(2, logDate, mapping.getJDBCTypeFor("Date"));
         }
         if (logTime == null)
         {
            prep.setNull(3, mapping.getJDBCTypeFor("Time"));
         }
         else
         {
            prep.setObject(3, logTime, mapping.getJDBCTypeFor("Time"));
         }
         if (documentDate == null)
         {
            prep.setNull(4, mapping.getJDBCTypeFor("Date"));
         }
         else
         {
            prep.setObject(4, documentDate, mapping.getJDBCTypeFor("Date"));
         }
         if (documentTime == null)
         {
            prep.setNull(5, mapping.getJDBCTypeFor("Time"));
         }
         else
         {
            prep.setObject(5, documentTime, mapping.getJDBCTypeFor("Time"));
         }
         prep.setObject(6, documentType, mapping.getJDBCTypeFor("String"));
         prep.setObject(7, companyId, mapping.getJDBCTypeFor("String"));
         prep.setObject(8, ledgerType, mapping.getJDBCTypeFor("String"));
         prep.setObject(9, ledgerPartnerId, mapping.getJDBCTypeFor("String"));
         prep.setObject(10, ledgerPartnerName, mapping.getJDBCTypeFor("String"));
         prep.setObject(11, language, mapping.getJDBCTypeFor("String"));
         prep.setObject(12, mailTo, mapping.getJDBCTypeFor("String"));
         prep.setObject(13, mailFrom, mapping.getJDBCTypeFor("String"));
         prep.setObject(14, invoiceId, mapping.getJDBCTypeFor("String"));
         prep.setObject(15, url, mapping.getJDBCTypeFor("String"));
         prep.setObject(16, new Integer(reminderNumber), mapping.getJDBCTypeFor("int"));
         prep.setObject(17, reminderCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(18, documentCategory, mapping.getJDBCTypeFor("String"));
         prep.setObject(19, refId, mapping.getJDBCTypeFor("String"));
         prep.setObject(20, docName, mapping.getJDBCTypeFor("String"));
         prep.setObject(21, new Integer(bookYear), mapping.getJDBCTypeFor("int"));
         prep.setObject(22, documentKind, mapping.getJDBCTypeFor("String"));
         prep.setObject(23, wBV, mapping.getJDBCTypeFor("String"));
         prep.setObject(24, voucherNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(25, daybook, mapping.getJDBCTypeFor("String"));
         prep.setObject(26, accountNumber, mapping.getJDBCTypeFor("String"));
         prep.setObject(27, costCenter, mapping.getJDBCTypeFor("String"));
         prep.setObject(28, new Integer(systemItemNbr), mapping.getJDBCTypeFor("int"));
         prep.setObject(29, refidFIS, mapping.getJDBCTypeFor("String"));

         prep.executeUpdate();

         updateDBImage();
         dirty = false;
         // The object enters DBPersistenceManager's cache only after its row has been written;
         // rollback removes it again if it was not stored at the start of the transaction.
         DBPersistenceManager.cache(this);
         if (provider instanceof AtomicDBTransaction && !participatingInTransaction)
         {
            ((AtomicDBTransaction)provider).addListener(this);
            participatingInTransaction = true;
         }
      }
      catch (CreateException e)
      {
         stored = false;
         throw e;
      }
      catch (Exception e)
      {
         stored = false;
         Log.error(e.getMessage());
         throw e;
      }
      finally
      {
         provider.returnConnection(dbc);
      }

   }

   /**
    * Runs before every real change. During construction it does nothing. Otherwise it throws if a
    * transaction is set but not active, takes the snapshot of a loaded row that has none yet, and
    * marks the object dirty. Taking the snapshot here, before the field is assigned, gives update
    * the old values for its WHERE clause.
    */
   public void preSet() throws Exception
   {
      if (underConstruction)
      {
         return;
      }
      validateProvider();
      if (currentDBImage == null && stored)
      {
         updateDBImage();
      }
      dirty = true;
   }

   /**
    * Plain providers always pass; an AtomicDBTransaction provider must be active, or the change is
    * refused with an Exception before any field is touched.
    */
   private void validateProvider() throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      if (provider instanceof AtomicDBTransaction)
      {
         if (((AtomicDBTransaction)provider).isActive() == false)
         {
            throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
         }
      }

   }

   protected void updateTransactionImage() throws Exception
   {
      updateTransactionImage(false);
   }

   /**
    * Copies currentDBImage, with the stored and deleted flags, into the transaction image, but
    * only for an AtomicDBTransaction provider and only when no image exists yet or forse is true.
    * commit uses the forced form. It reads currentDBImage, which must already be set.
    */
   protected void updateTransactionImage(boolean forse) throws Exception
   {
      ConnectionProvider provider = getConnectionProvider();
      if ((transactionImage == null || forse) && provider instanceof AtomicDBTransaction)
      {
         if (transactionImage == null)
         {
            transactionImage = new TransactionImage();
         }
         if (transactionImage.dbImage == null)
         {
            transactionImage.dbImage = new DBImage();
         }
         transactionImage.dbImage.objId = currentDBImage.objId;
         transactionImage.dbImage.logDate = currentDBImage.logDate;
         transactionImage.dbImage.logTime = currentDBImage.logTime;
         transactionImage.dbImage.documentDate = currentDBImage.documentDate;
         transactionImage.dbImage.documentTime = currentDBImage.documentTime;
         transactionImage.dbImage.documentType = currentDBImage.documentType;
         transactionImage.dbImage.companyId = currentDBImage.companyId;
         transactionImage.dbImage.ledgerType = currentDBImage.ledgerType;
         transactionImage.dbImage.ledgerPartnerId = currentDBImage.ledgerPartnerId;
         transactionImage.dbImage.ledgerPartnerName = currentDBImage.ledgerPartnerName;
         transactionImage.dbImage.language = currentDBImage.language;
         transactionImage.dbImage.mailTo = currentDBImage.mailTo;
         transactionImage.dbImage.mailFrom = currentDBImage.mailFrom;
         transactionImage.dbImage.invoiceId = currentDBImage.invoiceId;
         transactionImage.dbImage.url = currentDBImage.url;
         transactionImage.dbImage.reminderNumber = currentDBImage.reminderNumber;
         transactionImage.dbImage.reminderCategory = currentDBImage.reminderCategory;
         transactionImage.dbImage.documentCategory = currentDBImage.documentCategory;
         transactionImage.dbImage.refId = currentDBImage.refId;
         transactionImage.dbImage.docName = currentDBImage.docName;
         transactionImage.dbImage.bookYear = currentDBImage.bookYear;
         transactionImage.dbImage.documentKind = currentDBImage.documentKind;
         transactionImage.dbImage.wBV = currentDBImage.wBV;
         transactionImage.dbImage.voucherNumber = currentDBImage.voucherNumber;
         transactionImage.dbImage.daybook = currentDBImage.daybook;
         transactionImage.dbImage.accountNumber = currentDBImage.accountNumber;
         transactionImage.dbImage.costCenter = currentDBImage.costCenter;
         transactionImage.dbImage.systemItemNbr = currentDBImage.systemItemNbr;
         transactionImage.dbImage.refidFIS = currentDBImage.refidFIS;

         transactionImage.stored = stored;
         transactionImage.deleted = deleted;
      }
   }

   /**
    * Puts the object back to the state in the transaction image. The relation cache is emptied and
    * the deferred flag cleared even when there is no image. The database snapshot is always
    * restored, but the attributes themselves only when includeBOFields is true, as update does
    * after a failed optimistic write. The stored and deleted flags come back too.
    */
   public void rollback(boolean includeBOFields) throws Exception
   {
      if (relationalCache != null)
      {
         relationalCache.clear();
      }

      updateDefered = false;
      if (transactionImage == null)
      {
         return;
      }

      currentDBImage.objId = transactionImage.dbImage.objId;
      currentDBImage.logDate = transactionImage.dbImage.logDate;
      currentDBImage.logTime = transactionImage.dbImage.logTime;
      currentDBImage.documentDate = transactionImage.dbImage.documentDate;
      currentDBImage.documentTime = transactionImage.dbImage.documentTime;
      currentDBImage.documentType = transactionImage.dbImage.documentType;
      currentDBImage.companyId = transactionImage.dbImage.companyId;
      currentDBImage.ledgerType = transactionImage.dbImage.ledgerType;
      currentDBImage.ledgerPartnerId = transactionImage.dbImage.ledgerPartnerId;
      currentDBImage.ledgerPartnerName = transactionImage.dbImage.ledgerPartnerName;
      currentDBImage.language = transactionImage.dbImage.language;
      currentDBImage.mailTo = transactionImage.dbImage.mailTo;
      currentDBImage.mailFrom = transactionImage.dbImage.mailFrom;
      currentDBImage.invoiceId = transactionImage.dbImage.invoiceId;
      currentDBImage.url = transactionImage.dbImage.url;
      currentDBImage.reminderNumber = transactionImage.dbImage.reminderNumber;
      currentDBImage.reminderCategory = transactionImage.dbImage.reminderCategory;
      currentDBImage.documentCategory = transactionImage.dbImage.documentCategory;
      currentDBImage.refId = transactionImage.dbImage.refId;
      currentDBImage.docName = transactionImage.dbImage.docName;
      currentDBImage.bookYear = transactionImage.dbImage.bookYear;
      currentDBImage.documentKind = transactionImage.dbImage.documentKind;
      currentDBImage.wBV = transactionImage.dbImage.wBV;
      currentDBImage.voucherNumber = transactionImage.dbImage.voucherNumber;
      currentDBImage.daybook = transactionImage.dbImage.daybook;
      currentDBImage.accountNumber = transactionImage.dbImage.accountNumber;
      currentDBImage.costCenter = transactionImage.dbImage.costCenter;
      currentDBImage.systemItemNbr = transactionImage.dbImage.systemItemNbr;
      currentDBImage.refidFIS = transactionImage.dbImage.refidFIS;

      if (includeBOFields)
      {
         objId = transactionImage.dbImage.objId;
         logDate = transactionImage.dbImage.logDate;
         logTime = transactionImage.dbImage.logTime;
         documentDate = transactionImage.dbImage.documentDate;
         documentTime = transactionImage.dbImage.documentTime;
         documentType = transactionImage.dbImage.documentType;
         companyId = transactionImage.dbImage.companyId;
         ledgerType = transactionImage.dbImage.ledgerType;
         ledgerPartnerId = transactionImage.dbImage.ledgerPartnerId;
         ledgerPartnerName = transactionImage.dbImage.ledgerPartnerName;
         language = transactionImage.dbImage.language;
         mailTo = transactionImage.dbImage.mailTo;
         mailFrom = transactionImage.dbImage.mailFrom;
         invoiceId = transactionImage.dbImage.invoiceId;
         url = transactionImage.dbImage.url;
         reminderNumber = transactionImage.dbImage.reminderNumber;
         reminderCategory = transactionImage.dbImage.reminderCategory;
         documentCategory = transactionImage.dbImage.documentCategory;
         refId = transactionImage.dbImage.refId;
         docName = transactionImage.dbImage.docName;
         bookYear = transactionImage.dbImage.bookYear;
         documentKind = transactionImage.dbImage.documentKind;
         wBV = transactionImage.dbImage.wBV;
         voucherNumber = transactionImage.dbImage.voucherNumber;
         daybook = transactionImage.dbImage.daybook;
         accountNumber = transactionImage.dbImage.accountNumber;
         costCenter = transactionImage.dbImage.costCenter;
         systemItemNbr = transactionImage.dbImage.systemItemNbr;
         refidFIS = transactionImage.dbImage.refidFIS;

      }

      stored = transactionImage.stored;
      deleted = transactionImage.deleted;
      // The object leaves the transaction, so its next write there registers it as a listener
      // again.
      participatingInTransaction = false;

      // An object that was not stored when the transaction image was taken leaves the persistence
      // cache.
      if (!stored)
      {
         DBPersistenceManager.removeFromCache(this);
      }
   }

   /**
    * A deleted object leaves the persistence cache; otherwise the transaction image is forced to
    * the current snapshot, so a later rollback returns to this committed state. The object then
    * leaves the transaction and any deferred mark is cleared.
    */
   public void commit() throws Exception
   {
      if (deleted)
      {
         DBPersistenceManager.removeFromCache(this);
      }
      else
      {
         updateTransactionImage(true);
      }
      participatingInTransaction = false;
      updateDefered = false;
   }

   public PersistenceMetaData getPersistenceMetaData()
   {
      return pmd;
   }

   public boolean isDeleted()
   {
      return deleted;
   }
   /**
    * Used by equals; hashCode reads the same value through dbd.
    */
   public int getDBId()
   {
      return dbd.getDBId();
   }
   public DBData getDBData()
   {
      return dbd;
   }

   /**
    * Decides whether autoUpdate should leave the write to the transaction. With deferUpdates off
    * it always answers false. Otherwise, the first time under an AtomicDBTransaction it hands this
    * object to setDeferedForUpdate and sets updateDefered, and later calls just return the flag.
    * With a plain provider the flag stays false and the caller saves at once.
    */
   protected boolean deferUpdate() throws Exception
   {
      if (!deferUpdates)
      {
         return false;
      }

      if (updateDefered == false)
      {
         ConnectionProvider provider = getConnectionProvider();
         if (provider instanceof AtomicDBTransaction)
         {
            ((AtomicDBTransaction)provider).setDeferedForUpdate(this);
            updateDefered = true;
         }
      }
      return updateDefered;
   }

   /**
    * True only if a value was stored under this name, even a null one.
    */
   protected boolean isCachedRelation(String relation)
   {
      return relationalCache == null ? false : relationalCache.containsKey(relation);
   }
   /**
    * Returns object unchanged, without storing it, when caching is off. Otherwise it creates the
    * map on first use, calls fixate on an ArrayListImpl before storing it, and replaces any
    * earlier entry under the same name.
    */
   public Object addCachedRelationObject(String relation, Object object)
   {
      if (cacheRelations == false)
      {
         return object;
      }
      if (relationalCache == null)
      {
         relationalCache = new HashMap();
      }
      if (object instanceof ArrayListImpl)
      {
         ((ArrayListImpl)object).fixate();
      }
      relationalCache.put(relation, object);
      return object;
   }

   /**
    * Returns null when nothing is cached or when a cached single object is deleted. A cached
    * ArrayListImpl comes back as its base copy with deleted elements removed, and every element
    * must be a BusinessObject_Impl. Any other value comes back as stored.
    */
   protected Object getCachedRelationObject(String relation)
   {
      if (relationalCache == null)
      {
         return null;
      }
      Object o = relationalCache.get(relation);
      if (o instanceof BusinessObject_Impl)
      {
         return (((BusinessObject_Impl)o).isDeleted() ? null : o);
      }
      if (o instanceof ArrayListImpl)
      {
         ArrayList list = ((ArrayListImpl)o).getBaseCopy();
         for (int x = 0; x < list.size(); x++)
         {
            if (((BusinessObject_Impl)list.get(x)).isDeleted())
            {
               // x-- undoes the coming x++, so the element that slides into this index is checked
               // too; for [a, b deleted, c], b is removed at x=1 and c is then checked at index 1.
               list.remove(x--);
            }
         }
         return list;
      }
      return o;

   }

   public void clearCachedRelation(String relation)
   {
      if (relationalCache != null)
      {
         relationalCache.remove(relation);
      }
   }

   /**
    * One copy of every column value, field for field with the attributes. updateDBImage,
    * updateTransactionImage and rollback copy it field by field, so a new attribute needs an entry
    * in each of them and in both SQL statements.
    */
   private final static class DBImage implements Serializable
   {
      private long objId;
      private Date logDate;
      private Time logTime;
      private Date documentDate;
      private Time documentTime;
      private String documentType;
      private String companyId;
      private String ledgerType;
      private String ledgerPartnerId;
      private String ledgerPartnerName;
      private String language;
      private String mailTo;
      private String mailFrom;
      private String invoiceId;
      private String url;
      private int reminderNumber;
      private String reminderCategory;
      private String documentCategory;
      private String refId;
      private String docName;
      private int bookYear;
      private String documentKind;
      private String wBV;
      private String voucherNumber;
      private String daybook;
      private String accountNumber;
      private String costCenter;
      private int systemItemNbr;
      private String refidFIS;
   }
   /**
    * Transaction-start state: the column values plus the stored and deleted flags that rollback
    * restores.
    */
   private final static class TransactionImage implements Serializable
   {
      private DBImage dbImage;
      boolean stored;
      boolean deleted;
   }

}
