/*
 * Maps one row of a document-type table (a key column and a description) to an object that writes
 * itself back to the database. Setters go through preSet and autoUpdate, which call save, which
 * runs insert or update depending on the stored flag. When the connection provider is an
 * AtomicDBTransaction, the object registers as a listener and can defer its write. It keeps a
 * snapshot of the last-written values (currentDBImage) and one of the last commit
 * (transactionImage). Update uses the first as an optimistic check, and commit and rollback use
 * the second.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocType;
import nl.quarara.spoolfilemanager.db.DocTypeDataBean;

import org.w3c.dom.DOMImplementation;

/**
 * Implementation for DocType business object.<br>
 */
public class DocType_Impl implements DocType, BusinessObject_Impl, DBTransactionListener {

	/**
	 * Application key that selects the default DBData when the no-argument constructor is used.
	 */
	private static final String APPLICATION = "sfm";
	/**
	 * Maps logical field names to the table and column names of each provider; every SQL string
	 * and ResultSet read in this class goes through it.
	 */
	private static final PersistenceMetaData pmd = PersistenceMetaDataDocType.getInstance();
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();

	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();

	/**
	 * Constant true, so every setter ends in a call to autoUpdate().
	 */
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();

	/**
	 * True once the write has been handed to an AtomicDBTransaction for later; while it is set,
	 * assureStorage does not write, and save, commit and rollback clear it.
	 */
	protected boolean updateDefered;
	/**
	 * While true, autoUpdate marks the object dirty but does not save; set() uses this so that
	 * several field changes produce one write.
	 */
	protected boolean holdUpdate;
	/**
	 * In-memory fields differ from what was last written; save runs an UPDATE only when this is
	 * set.
	 */
	protected boolean dirty;
	/**
	 * A row exists (or an insert is in progress); save uses it to choose between INSERT and
	 * UPDATE.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * While true, preSet and autoUpdate return at once, so field assignments made by the
	 * constructors never touch the database.
	 */
	protected boolean underConstruction;
	protected boolean participatingInTransaction;
	/**
	 * Cached lazily by hashCode(), with 0 meaning not yet computed.
	 */
	protected int hashCode;
	protected transient HashMap relationalCache;
	/**
	 * Values and flags as of the last commit (or the first write in a transaction); rollback
	 * restores from it.
	 */
	private TransactionImage transactionImage;
	/**
	 * Column values as last written or snapshotted; update() uses them in its WHERE clause to
	 * detect changes made elsewhere.
	 */
	private DBImage currentDBImage;
	protected DBData dbd;
//  Datafields
	protected String doctype;
	protected String doctypedescription;
/**
 * Default constructor which initializes an empty DocType.<br>
 */
protected DocType_Impl() throws Exception {
	this(DBData.getDefaultDBData(APPLICATION));
}
/**
 * Constructor which initializes an DocType with an existing database connection.<br>
 */
protected DocType_Impl(DBData _dbd) throws Exception {
	dbd = _dbd;
	initializeTheImplementationClass();
}
/**
 * DocType constructor.<br>
 */
protected DocType_Impl(DBData _dbd, String _doctype) throws Exception {
	dbd = _dbd;
	initializeTheImplementationClass();
	try {
		underConstruction = true;
		// With underConstruction set, getDoctype's assureStorage and preSet return early, so the
		// object stays unstored until a later save or key access.
		setDoctype(_doctype);
	}
	finally {
		underConstruction = false;
	}
}
/**
 * Protected DocType constructor.<br>
 */
protected DocType_Impl(DBData _dbd, nl.quarara.spoolfilemanager.db.DocTypeDataBean bean) throws Exception {
	dbd = _dbd;
	// Compares the exact class name, so subclasses of the bean are rejected as well.
	if (!bean.getClass().getName().equals("nl.quarara.spoolfilemanager.db.DocTypeDataBean"))
	throw new IllegalArgumentException("JSQL: Tried to instantiate DocType with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.DocTypeDataBean instead !");
	initializeTheImplementationClass();
	try {
		underConstruction = true;
		setDoctype(bean.getDoctype());
		setDoctypedescription(bean.getDoctypedescription());
	}
	finally {
		underConstruction = false;
	}
}
/**
 * DocType constructor.<br>
 */
public DocType_Impl(DBData _dbd, ResultSet rs) throws Exception {
	dbd = _dbd;
	// Marking the object stored after loading makes later setters run UPDATE rather than INSERT.
	loadData(rs);
	stored = true;
}
/**
 * Load the datafields for the DocType from a ResultSet.<br>
 */
public void loadData(ResultSet rs) throws Exception {
	// Fields are reset before the columns are read by their mapped names; clearing currentDBImage
	// makes the next preSet snapshot these loaded values.
	initializeTheImplementationClass();
	ConnectionProvider provider = getConnectionProvider();
	doctype = rs.getString(pmd.getFieldName("doctype", provider));
	doctypedescription = rs.getString(pmd.getFieldName("doctypedescription", provider));
	currentDBImage = null;
}
/**
 * Get the connection provider for this business object.<br>
 */
protected ConnectionProvider getConnectionProvider() throws Exception {
	return DBPersistenceManager.getConnectionProvider(dbd);
}
/**
 * Primary key object of the DocType.<br>
 */
public Object getPrimaryKey() throws Exception {
	return getDoctype();
}
/**
 * Access the 'doctype' datafield for the DocType.<br>
 */
public String getDoctype() throws Exception {
	// Reading the key of an unstored object outside construction triggers autoUpdate, which
	// inserts the row unless the write is deferred, so this getter can write to the database.
	assureStorage();
	return doctype;
}
/**
 * Access the 'doctypedescription' datafield for the DocType.<br>
 */
public String getDoctypedescription() throws Exception {
	// Unlike getDoctype, this getter never calls assureStorage.
	return doctypedescription;
}
/**
 * Set the 'doctype' datafield for the DocType.<br>
 */
public void setDoctype(String _doctype) throws Exception {
	// Null is stored as an empty string, so setting null on a field that holds "" returns early as
	// a no-op.
	if (_doctype == null) _doctype = "";
	if (_doctype.equals(getDoctype())) return;
	// preSet runs before the assignment so that its snapshot still holds the old value used by
	// update's WHERE clause.
	preSet();
	doctype = _doctype;
	if (autoUpdate) autoUpdate();
}
/**
 * Set the 'doctypedescription' datafield for the DocType.<br>
 */
public void setDoctypedescription(String _doctypedescription) throws Exception {
	if (_doctypedescription == null) _doctypedescription = "";
	if (_doctypedescription.equals(getDoctypedescription())) return;
	preSet();
	doctypedescription = _doctypedescription;
	if (autoUpdate) autoUpdate();
}
/**
 * Initialize the implementation class for the DocType.<br>
 */
private void initializeTheImplementationClass() throws Exception {
	doctype = "";
	doctypedescription = "";
}
/**
 * Make a copy of the current data image (if any).<br>
 */
protected void updateDBImage() throws Exception {
	// Copies the current fields, then lets updateTransactionImage take its first-write snapshot if
	// none exists yet.
	if (currentDBImage == null) currentDBImage = new DBImage();
	currentDBImage.doctype = doctype;
	currentDBImage.doctypedescription = doctypedescription;
	updateTransactionImage();
}
/**
 * Write changes to the DocType to the database.<br>
 */
private void autoUpdate() throws Exception {
	if (underConstruction) return;
	if (deleted) throw new InvalidStateException("DocType is deleted!");
	dirty = true;
	// deferUpdate is called for its side effect as well: it registers the object with the
	// transaction and sets updateDefered, after which no immediate save happens.
	if (autoUpdate && !deferUpdate()) if (!holdUpdate) save();
}
/**
 * Ensure that the DocType is written to the database.<br>
 */
public void assureStorage() throws Exception {
	if (stored || updateDefered) return;
	// holdUpdate is cleared for this one call so that the write is forced even inside set(), then
	// the caller's value is restored.
	boolean pre = holdUpdate;
	holdUpdate = false;
	autoUpdate();
	holdUpdate = pre;
}
/**
 * Delete the DocType.
 * @throws Exception 
 */
public void delete() throws Exception {
	if (deleted) return;
	// Only a stored row needs removing from the database; an unstored object is just flagged as
	// deleted.
	if (stored) {
		ConnectionProvider provider = getConnectionProvider();
		if (!participatingInTransaction) {
			// Registers for the commit and rollback callbacks; a pending deferred update is
			// dropped because the removal supersedes it.
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
				updateDefered = false;
			}
		}
		((DocTypeManager_Impl) DocTypeManager_Impl.getInstance(dbd)).removeByPrimaryKey(getDoctype());
	}
	// From here on autoUpdate and save throw InvalidStateException, so any setter call fails.
	deleted = true;
}
/**
 * Repair and refresh the data in the instance with data from the database.<br>
 */
public void refreshData() throws Exception {
	// Pending changes are written first, so the reload compares against what is now in the
	// database.
	save();
	relationalCache = null;
	ResultSet rs = null;
	try {
		rs = ((DocTypeManager_Impl) DocTypeManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
		loadData(rs);
	}
	catch (FinderException e) {
		// A missing row is reported as deletion by another user.
		throw new DeletedException("Deleted by other user");
	}
	finally {
		if (rs != null) {
			try {
				rs.close();
			}
			catch (Exception e) {
				Log.error(e.getMessage());
			}
		}
	}
}
/**
 * Generate a hashcode for the DocType.<br>
 */
@Override
public int hashCode() {
	if (hashCode == 0) {
		try {
			// Combines a fixed prefix, the DB id and the key; because the result is cached,
			// changing doctype afterwards does not change the hash.
			hashCode = new String("-1680096630_" + dbd.getDBId() + doctype).hashCode();
		}
		catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}
	return hashCode;
}
public DocTypeDataBean getDataBean() throws Exception {
	return getDataBean(null);
}
public DocTypeDataBean getDocTypeDataBean() throws Exception {
	return getDataBean(null);
}
/**
 * Return object state as a DocTypeDataBean.<br>
 */
private DocTypeDataBean getDataBean(DocTypeDataBean bean) throws Exception {
	if (bean == null) bean = new DocTypeDataBean();
	bean.setDoctype(getDoctype());
	bean.setDoctypedescription(getDoctypedescription());
	return bean;
}
/**
 * Functional equals method for the DocType class.<br>
 */
public boolean equals(Object object) {
	try
    {
        // Equal only when the key matches, the runtime class is identical and the DB id is the
        // same; getDoctype may store either object as a side effect.
        if (object == null || !(object instanceof DocType_Impl))
            return false;
        DocType_Impl bo = (DocType_Impl)object;
        if(bo.getDoctype() == null)
        {
            if(getDoctype() != null)
                return false;
        } else
        if(!bo.getDoctype().equals(getDoctype()))
            return false;
        if(bo.getClass() != getClass())
            return false;
        if(bo.getDBId() == getDBId())
            return true;
    }
    catch(Exception e)
    {
        throw new RuntimeException(e.getMessage());
    }
	return false;
}
/**
 * Update the state of the DocType from the given DocTypeDataBean.<br>
 */
public void update(DocTypeDataBean bean) throws Exception {
	set(bean);
}
/**
 * Set the state of the DocType from the given DocTypeDataBean.<br>
 */
public void set(DocTypeDataBean bean) throws Exception {
	// One preSet validates the transaction up front; each setter then marks the object dirty while
	// holdUpdate blocks saving, and the single autoUpdate afterwards writes both fields together.
	preSet();
	boolean pre = holdUpdate;
	try {
		holdUpdate = true;
		setDoctype(bean.getDoctype());
		setDoctypedescription(bean.getDoctypedescription());
	}
	catch (Exception e) {
		throw e;
	}
	finally {
		// Restores the caller's previous value rather than false, so nested holds stay in effect.
		holdUpdate = pre;
	}
	autoUpdate();
}
/**
 * Write changes to the DocType to the database.
 */
public void save() throws Exception {
    if(deleted)
    {
        throw new InvalidStateException(-1, "DocType is deleted!");
    }
    // An unstored object is inserted, a stored one is updated only if dirty, and otherwise nothing
    // is written.
    if(!stored)
        insert();
    else
    if(dirty)
        update();
    updateDefered = false;
}
/**
 * Update changes to the DocType to the database.<br>
 */
private void update() throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	DBMapping mapping = provider.getDBMapping();
	DBConnection dbc;
	if (provider instanceof AtomicDBTransaction)
		dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
	else
		dbc = provider.getConnection();
	DBImage image = currentDBImage;
	StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.DocType.save");
	try {
		PreparedStatement prep = dbc.getPreparedStatement(key.toString());
		if (prep == null) {
			// The statement is built once and cached on the connection under the key. The WHERE
			// clause matches both old values, so a row changed or removed elsewhere matches zero
			// rows.
			prep = dbc.getPreparedStatement(key.toString(), " UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("doctype", provider) + " = ? , " + pmd.getFieldName("doctypedescription", provider) + " = ?  WHERE " + pmd.getFieldName("doctype", provider) + " = ?  AND  " + pmd.getFieldName("doctypedescription", provider) + " = ? ");
		}
		int parmIndex = 1;
		prep.setObject(parmIndex++, doctype, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++, doctypedescription, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++, image.doctype, mapping.getJDBCTypeFor("String"));
		prep.setObject(parmIndex++, image.doctypedescription, mapping.getJDBCTypeFor("String"));
		int n = prep.executeUpdate();
		if (n == 0) {
			// With no row matched, fields, image and flags are reset to the last transaction
			// snapshot before the error is raised.
			rollback(true);
			throw new UpdateException("DocType modified by other user!", this);
		}
		// Snapshots the new values so the next update compares against them.
		updateDBImage();
		dirty = false;
		stored = true;
		if (provider instanceof AtomicDBTransaction) {
			if (!participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		}
	}
	catch (Exception e) {
		if (!(e instanceof JSQLException)) Log.error(e.getMessage());
		throw e;
	}
	finally {
		// The connection goes back to the provider on success and on failure alike.
		provider.returnConnection(dbc);
	}
}
/**
 * Insert the DocType in the database.<br>
 */
private void insert() throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	DBMapping mapping = provider.getDBMapping();
	DBConnection dbc;
	if (provider instanceof AtomicDBTransaction)
		dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
	else
		dbc = provider.getConnection();
	// Set before the statement runs and reset to false in both catch blocks if the insert fails.
	stored = true;
	try {
		PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocType.insert");
		if (prep == null) {
			prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocType.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider) + " ( " + pmd.getFieldName("doctype", provider) + ", " + pmd.getFieldName("doctypedescription", provider) + ") VALUES (?,?)");
		}
		prep.setObject(1, doctype, mapping.getJDBCTypeFor("String"));
		prep.setObject(2, doctypedescription, mapping.getJDBCTypeFor("String"));
		prep.executeUpdate();
		updateDBImage();
		dirty = false;
		// Registers the newly written object with the persistence manager's cache, which rollback
		// and commit later remove it from.
		DBPersistenceManager.cache(this);
		if (provider instanceof AtomicDBTransaction) {
			if (!participatingInTransaction) {
				((AtomicDBTransaction) provider).addListener(this);
				participatingInTransaction = true;
			}
		}
	}
	catch (CreateException e) {
		stored = false;
		throw e;
	}
	catch (Exception e) {
		stored = false;
		Log.error(e.getMessage());
		throw e;
	}
	finally {
		provider.returnConnection(dbc);
	}
}
/**
 * Prepare object update.<br>
 */
public void preSet() throws Exception {
	if (underConstruction) return;
	validateProvider();
	// Only the first change to a stored object takes a snapshot; an unstored object has no row to
	// compare against.
	if (currentDBImage == null && stored) updateDBImage();
	dirty = true;
}
/**
 * Throw exception if not in proper transaction state while updating.<br>
 */
private void validateProvider() throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	// Non-transactional providers skip the check; an inactive transaction blocks every change.
	if (provider instanceof AtomicDBTransaction) {
		if (!((AtomicDBTransaction) provider).isActive()) {
			throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
		}
	}
}
/**
 * Update TransactionImage if necessary.<br>
 */
protected void updateTransactionImage() throws Exception {
	updateTransactionImage(false);
}
/**
 * Update TransactionImage if necessary.<br>
 */
protected void updateTransactionImage(boolean forse) throws Exception {
	ConnectionProvider provider = getConnectionProvider();
	// Without forse only the first call snapshots; commit passes true to move the snapshot to the
	// committed state.
	if ((transactionImage == null || forse)) {
		// With no transaction there is never a snapshot, and rollback then only clears caches and
		// the deferral.
		if (!(provider instanceof AtomicDBTransaction)) return;
		if (transactionImage == null) transactionImage = new TransactionImage();
		if (transactionImage.dbImage == null) transactionImage.dbImage = new DBImage();
		transactionImage.dbImage.doctype = currentDBImage.doctype;
		transactionImage.dbImage.doctypedescription = currentDBImage.doctypedescription;
		transactionImage.stored = stored;
		transactionImage.deleted = deleted;
	}
}
/**
 * Rollback changes made to the DocType  since the last DBTransaction commit.<br>
 */
public void rollback(boolean includeBOFields) throws Exception {
	if (relationalCache != null) relationalCache.clear();
	updateDefered = false;
	if (transactionImage == null) return;
	currentDBImage.doctype = transactionImage.dbImage.doctype;
	currentDBImage.doctypedescription = transactionImage.dbImage.doctypedescription;
	// With false, only the comparison image and flags are restored, and unsaved edits to the
	// fields stay in memory.
	if (includeBOFields) {
		doctype = transactionImage.dbImage.doctype;
		doctypedescription = transactionImage.dbImage.doctypedescription;
	}
	stored = transactionImage.stored;
	deleted = transactionImage.deleted;
	participatingInTransaction = false;
	// An object that was not stored at the snapshot is dropped from the persistence manager's
	// cache.
	if (!stored) DBPersistenceManager.removeFromCache(this);
}
/**
 * Ensure that the TransactionImage is updated.<br>
 */
public void commit() throws Exception {
	// A deleted object leaves the cache; any other object takes a fresh snapshot so a later
	// rollback returns to this state.
	if (deleted)
		DBPersistenceManager.removeFromCache(this);
	else
		updateTransactionImage(true);
	participatingInTransaction = false;
	updateDefered = false;
}
/**
 * Meta data for the DocType.<br>
 */
public PersistenceMetaData getPersistenceMetaData() {
	return pmd;
}
/**
 * Is this object marked as deleted ?<br>
 */
public boolean isDeleted() {
	return deleted;
}
/**
 * Database identifier assigned to the DocType.<br>
 */
public int getDBId() {
	return dbd.getDBId();
}
/**
 * Database descriptor for the DocType.<br>
 */
public DBData getDBData() {
	return dbd;
}
/**
 * Should we deferupdates this DocType ?<br>
 */
protected boolean deferUpdate() throws Exception {
	// Deferral applies only when it is enabled in the configuration and the provider is an
	// AtomicDBTransaction; once registered, later calls return true without registering again.
	if (!deferUpdates) return false;
	if (!updateDefered) {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction) {
			((AtomicDBTransaction) provider).setDeferedForUpdate(this);
			updateDefered = true;
		}
	}
	return updateDefered;
}
/**
 * Is the given relation cached ?<br>
 */
protected boolean isCachedRelation(String relation) {
	return relationalCache == null ? false : relationalCache.containsKey(relation);
}
/**
 * Add a given object to our cache for a specfied relation.<br>
 */
public Object addCachedRelationObject(String relation, Object object) {
	// With relation caching off, the object is returned without being stored, so callers can use
	// the result either way.
	if (!cacheRelations) return object;
	if (relationalCache == null) relationalCache = new HashMap();
	if (object instanceof ArrayListImpl) {
	((ArrayListImpl) object).fixate();
	}
	relationalCache.put(relation, object);
	return object;
}
/**
 * Get the cached object for the given relation.<br>
 */
protected Object getCachedRelationObject(String relation) {
	if (relationalCache == null) return null;
	Object o = relationalCache.get(relation);
	if (o instanceof BusinessObject_Impl) {
		return ((BusinessObject_Impl) o).isDeleted() ? null : o;
	}
	if (o instanceof ArrayListImpl) {
	// Returns a copy with deleted members filtered out; x-- makes the loop recheck the index after
	// a removal, so for example after removing item 2 the former item 3 is still checked.
	ArrayList list = ((ArrayListImpl) o).getBaseCopy();
	for (int x = 0; x < list.size(); x++) {
		if ((((BusinessObject_Impl) list.get(x)).isDeleted())) list.remove(x--);
	}
	return list;
	}
	return o;
}
/**
 * Clear the cached object for the given relation name.<br>
 */
public void clearCachedRelation(String relation) {
	if (relationalCache != null) relationalCache.remove(relation);
}
/**
 * Keep track of our state.<br>
 */
private static final class DBImage implements Serializable {
	/**
	 * Holds the column values as last written, used as the old values in the UPDATE.
	 */
	private String doctype;
	private String doctypedescription;
}
/**
 * Transactionposition for the implementation class. (undoable).<br>
 */
private static final class TransactionImage implements Serializable {
	/**
	 * The committed snapshot, together with the stored and deleted flags as they were at that
	 * time.
	 */
	private DBImage dbImage;
	boolean stored;
	boolean deleted;
}
}
