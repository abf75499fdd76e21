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
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;

import org.w3c.dom.DOMImplementation;

public class LetterPaper_Impl implements LetterPaper, BusinessObject_Impl, DBTransactionListener {
	// Application name
	private static final String APPLICATION = "sfm";
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataLetterPaper.getInstance();
	// Attribute accessor utility
	private static final AttributeAccessor generalAccessor = new AttributeAccessor();
	protected static final boolean verbose = Log.debug();
	protected static final DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	protected static final boolean autoUpdate = true;
	protected static final boolean cacheRelations = DBConfig.getCacheObjectRelations();
	protected static final boolean deferUpdates = DBConfig.getDeferUpdates();
	protected boolean updateDefered;
	protected boolean holdUpdate;
	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	protected boolean underConstruction;
	protected boolean participatingInTransaction;
	protected int hashCode;
	protected transient HashMap relationalCache;
	// Transactional image
	private TransactionImage transactionImage;
	// Working image
	private DBImage currentDBImage;
	protected DBData dbd;

	// Attributes
	protected String name;
	protected boolean landscape;
	protected boolean letter;

	// Uninitialized instance
	protected LetterPaper_Impl() throws Exception {
		this(DBData.getDefaultDBData(APPLICATION));
	}

	// Uninitialized instance
	protected LetterPaper_Impl(DBData _dbd) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
	}

	// Instantiate a new object with mandatory fields
	protected LetterPaper_Impl(DBData _dbd

	, String _name) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setName(_name);
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate a new object from data bean
	protected LetterPaper_Impl(DBData _dbd

	, LetterPaperDataBean bean) throws Exception {
		dbd = _dbd;
		// The class name must match exactly, so subclasses of the bean are refused.
		if (!bean.getClass().getName().equals("nl.quarara.spoolfilemanager.db.LetterPaperDataBean"))
			throw new IllegalArgumentException(
					"JSQL: Tried to instantiate LetterPaper with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.LetterPaperDataBean instead !");
		initializeTheImplementationClass();
		try {
			underConstruction = true;

			setName(bean.getName());
			setLandscape(bean.getLandscape());
			setLetter(bean.getLetter());
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public LetterPaper_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		name = rs.getString(pmd.getFieldName("name", provider));
		landscape = rs.getBoolean(pmd.getFieldName("landscape", provider));
		letter = rs.getBoolean(pmd.getFieldName("letter", provider));

		// With the image cleared, the next preSet captures the values just loaded.
		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Returns the tables primary key
	public Object getPrimaryKey() throws Exception {
		return getName();
	}

	// Gets the attribute name.
	public String getName() 
			throws Exception {
		// Reading the key of an unsaved object saves it first, unless updates are deferred. During
		// construction this save is skipped because autoUpdate returns early.
		assureStorage();

		return name;
	}

	// Gets the attribute landscape.
	public boolean getLandscape() 
			throws Exception {
		return landscape;
	}

	// Gets the attribute letter.
	public boolean getLetter() 
			throws Exception {
		return letter;
	}

	// Sets the attribute name.
	public void setName(String _name) 
			throws Exception {

		// Allow empty strings, but not null
		if (_name == null)
			_name = "";

		if (_name.equals(getName()))
			return;
		preSet();

		this.name = _name;

		autoUpdate();
	}

	// Sets the attribute landscape.
	public void setLandscape(boolean _landscape) 
			throws Exception {
		if (_landscape == getLandscape())
			return;
		preSet();

		this.landscape = _landscape;

		autoUpdate();
	}

	// Sets the attribute letter.
	public void setLetter(boolean _letter) 
			throws Exception {
		if (_letter == getLetter())
			return;
		preSet();

		this.letter = _letter;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		name = "";
		landscape = false;
		letter = false;

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		currentDBImage.name = name;
		currentDBImage.landscape = landscape;
		currentDBImage.letter = letter;

		updateTransactionImage();
	}

	// Save updates to database if state is dirty
	// and updates are neither deferred nor held
	private void autoUpdate() throws Exception {
		// Setters called from a constructor only assign fields, and nothing is written. A deleted
		// object rejects every change.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("LetterPaper is deleted!");
		dirty = true;
		if (deferUpdate() || (holdUpdate))
			;
		else
			save();
	}

	/**
	 * Saves an unstored object now, even inside set(). holdUpdate is lifted only for this save and
	 * then put back to what it was.
	 */
	public void assureStorage() throws Exception {
		if ((stored) || (updateDefered))
			return;
		// Save updates
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	// Deletes the current instance
	public void delete() 
			throws Exception {

		if (deleted)
			return;
		// A stored row is removed through the manager, and the object first joins an atomic
		// transaction so that rollback can restore it. An unsaved object is only marked deleted.
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				} // Do the delete
			((LetterPaperManager_Impl) LetterPaperManager_Impl.getInstance(dbd)).removeByPrimaryKey(getName());
		}
		deleted = true;
	}

	// Reloads the object state from database
	public void refreshData() throws Exception {
		// Save any modifications
		save();
		// Clear cached relations
		relationalCache = null;
		ResultSet rs = null;
		try {
			rs = ((LetterPaperManager_Impl) LetterPaperManager_Impl.getInstance(dbd)).getResultSet((String) getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			// A missing row on reload is reported as deleted by someone else.
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null)
				try {
					// An error while closing is only logged, so it does not hide the result of the
					// reload.
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
		}
	}

	// Returns the objects hashCode
	public int hashCode() {
		// The hash is worked out from name once and kept, so renaming after the first call does
		// not change it. For dbId 3 and name "A4" it hashes "-1121026306_3A4". A result of 0 is
		// recomputed on every call.
		if (hashCode == 0)
			try {
				hashCode = new String("-1121026306" + "_" + dbd.getDBId() +

						name).hashCode();

			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Returns a LetterPaperDataBean filled with object data
	public LetterPaperDataBean getDataBean() throws Exception {
		return getDataBean((LetterPaperDataBean) null);
	}

	// Returns a LetterPaperDataBean filled with object data
	public LetterPaperDataBean getLetterPaperDataBean() throws Exception {
		return getDataBean((LetterPaperDataBean) null);
	}

	// Fill a dataBean with entity data
	private LetterPaperDataBean getDataBean(LetterPaperDataBean bean) throws Exception {
		if (bean == null)
			bean = new LetterPaperDataBean();

		bean.setName(getName());
		bean.setLandscape(getLandscape());
		bean.setLetter(getLetter());

		return bean;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			// Objects are equal only if they have the same name, the same class and the same
			// database id. getName() may save an unsaved object here, and any failure is rethrown
			// unchecked.
			if ((object == null || !(object instanceof LetterPaper_Impl)))
				return false;
			LetterPaper_Impl bo = (LetterPaper_Impl) object;
			if (bo.getName() == null) {
				if (getName() != null)
					return false; // keys are different
			} else if (!bo.getName().equals(getName()))
				return false; // keys are different
			if (bo.getClass() != getClass()) {
				return false;
			} else if (bo.getDBId() == getDBId())
				return true; // Same database and same key = equal
			else
				return false; // Same class and same key but not same database =
								// not equal
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage());
		}
	}

	// Updates entity from data bean
	public void update(LetterPaperDataBean bean) throws Exception {
		set(bean);
	}

	// Update all attributes at once
	public void set(LetterPaperDataBean bean) throws Exception {
		// The database image is captured before any field changes. holdUpdate stops each setter
		// from saving, so all three changes go out in the one autoUpdate at the end, which runs
		// even if no value changed.
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;

			setName(bean.getName());
			setLandscape(bean.getLandscape());
			setLetter(bean.getLetter());

		} catch (Exception e) {
			throw e;
		} finally {
			holdUpdate = pre;
		}
		autoUpdate();
	}

	// Save current state to database
	public void save() throws Exception {
		if (deleted)
			throw new InvalidStateException(-1, "LetterPaper is deleted!");
		// Has object been inserted into database?
		if (!stored)
			insert();
		else if (dirty)
			update();
		// Clear updatedefered flag
		updateDefered = false;
	}

	// Updates current object if object exists in data base
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// Get the current database image
		DBImage image = currentDBImage;
		// Under this key the statement is prepared once per connection and reused on later saves.
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.LetterPaper.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET " + pmd.getFieldName("name", provider) + " = ? , "
								+ pmd.getFieldName("landscape", provider) + " = ? , " + pmd.getFieldName("letter", provider) + " = ?  WHERE "
								+ pmd.getFieldName("name", provider) + " = ?  AND  " + pmd.getFieldName("landscape", provider) + " = ?  AND  "
								+ pmd.getFieldName("letter", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			// Parameters 1 to 3 carry the new values and 4 to 6 the values last known to be in the
			// database. Every column is compared, so a change to any column by someone else blocks
			// the update.
			prep.setObject(parmIndex++, name, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(landscape), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(letter), mapping.getJDBCTypeFor("boolean"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.name, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, new Boolean(image.landscape), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(parmIndex++, new Boolean(image.letter), mapping.getJDBCTypeFor("boolean"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			// Zero rows means the row is gone or its columns no longer match the image read
			// earlier. The row is never overwritten blindly: the object reverts to its transaction
			// image and the update fails.
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				rollback(true);
				throw new UpdateException("LetterPaper modified by other user!", this);
			}
			// Sync image
			updateDBImage();
			dirty = false;
			// Current object is succesfully updated
			stored = true;
			if (provider instanceof AtomicDBTransaction)
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
		} catch (Exception e) {
			if (!(e instanceof JSQLException))
				Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// Creates a new row in database table
	private void insert() throws Exception {
		// An insert caches the object and registers it with an atomic transaction so it is told of
		// commit or rollback. Any failure clears the stored flag again, so the next save retries
		// the insert.
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		// Tag this as stored; reset again if the insert fails
		stored = true;
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.LetterPaper.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.LetterPaper.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("name", provider) + ", " + pmd.getFieldName("landscape", provider) + ", " + pmd.getFieldName("letter", provider)
						+ ") VALUES (?,?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, name, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, new Boolean(landscape), mapping.getJDBCTypeFor("boolean"));
			prep.setObject(3, new Boolean(letter), mapping.getJDBCTypeFor("boolean"));

			// Execute insert
			prep.executeUpdate();
			// Sync image
			updateDBImage();
			dirty = false;
			// Cache the object
			DBPersistenceManager.cache(this);
			if (provider instanceof AtomicDBTransaction)
				if (!participatingInTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
				}
		} catch (CreateException e) {
			stored = false;
			throw e;
		} catch (Exception e) {
			stored = false;
			Log.error(e.getMessage());
			throw e;
		} finally {
			provider.returnConnection(dbc);
		}
	}

	// Called before setting attributes
	public void preSet() throws Exception {
		if (underConstruction)
			return;
		// With an atomic transaction set, changes are allowed only while it is active.
		validateProvider();
		// The image is taken on the first change after loading or storing, so it still holds the
		// database values that update() checks in its WHERE clause.
		if ((currentDBImage == null) && stored)
			updateDBImage();
		dirty = true;
	}

	// When a transaction is set, make sure that it is active
	private void validateProvider() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		if (provider instanceof AtomicDBTransaction)
			if (!((AtomicDBTransaction) provider).isActive())
				throw new Exception("Current transaction set but not active! Start transaction before modifying BusinessObjects!");
	}

	protected void updateTransactionImage() throws Exception {
		updateTransactionImage(false);
	}

	/**
	 * The snapshot is taken once per transaction, when the first image is built, so rollback can
	 * return to the state from before the transaction. Passing true, as commit does, refreshes it.
	 * currentDBImage must not be null here.
	 */
	protected void updateTransactionImage(boolean forse) throws Exception {
		// Updates the transaction image
		ConnectionProvider provider = getConnectionProvider();
		if (((transactionImage == null) || forse) && (provider instanceof AtomicDBTransaction)) {
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			transactionImage.dbImage.name = currentDBImage.name;
			transactionImage.dbImage.landscape = currentDBImage.landscape;
			transactionImage.dbImage.letter = currentDBImage.letter;
			// Include object state
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	/**
	 * Passing false resets only the database image. Passing true also puts the attribute fields
	 * back. With no transaction image, only the deferred flag and relation cache are cleared.
	 */
	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.name = transactionImage.dbImage.name;
		currentDBImage.landscape = transactionImage.dbImage.landscape;
		currentDBImage.letter = transactionImage.dbImage.letter;
		if (includeBOFields) {
			name = transactionImage.dbImage.name;
			landscape = transactionImage.dbImage.landscape;
			letter = transactionImage.dbImage.letter;
		}
		// Restore object state
		stored = transactionImage.stored;
		deleted = transactionImage.deleted;
		// Object does not participate in transaction
		participatingInTransaction = false;
		// If object was not in database before transaction then remove from cache
		if (!stored)
			DBPersistenceManager.removeFromCache(this);
	}

	/**
	 * After commit the committed state becomes the new rollback point. A deleted object is dropped
	 * from the cache instead.
	 */
	public void commit() throws Exception {
		if (deleted)
			DBPersistenceManager.removeFromCache(this);
		else
			updateTransactionImage(true);
		participatingInTransaction = false;
		updateDefered = false;
	}

	// Returns persistent meta data
	public PersistenceMetaData getPersistenceMetaData() {
		return pmd;
	}

	// Returns deleted status
	public boolean isDeleted() {
		return deleted;
	}

	// Returns the database identity
	public int getDBId() {
		return dbd.getDBId();
	}

	public DBData getDBData() {
		return dbd;
	}

	/**
	 * The object registers with the transaction once and stays deferred until save, commit or
	 * rollback clears the flag. Without an atomic transaction nothing is deferred.
	 */
	protected boolean deferUpdate() throws Exception {
		if (!deferUpdates)
			return false;
		if (updateDefered == false) {
			ConnectionProvider provider = getConnectionProvider();
			if (provider instanceof AtomicDBTransaction) {
				((AtomicDBTransaction) provider).setDeferedForUpdate(this);
				updateDefered = true;
			}
		}
		return updateDefered;
	}

	protected boolean isCachedRelation(String relation) {
		return relationalCache == null ? false : relationalCache.containsKey(relation);
	}

	public Object addCachedRelationObject(String relation, Object object) {
		// With relation caching off, the object is passed back without being cached.
		if (!cacheRelations)
			return object;
		if (relationalCache == null)
			relationalCache = new HashMap<>();
		if (object instanceof ArrayListImpl)
			((ArrayListImpl) object).fixate();
		relationalCache.put(relation, object);
		return object;
	}

	protected Object getCachedRelationObject(String relation) {
		if (relationalCache == null)
			return null;
		Object o = relationalCache.get(relation);
		// A single cached object that has been deleted reads as no cached value.
		if (o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl) o).isDeleted() ? null : o;
		// Deleted entries are left out of what is returned. x-- keeps the loop on the element that
		// moves into the removed slot.
		if (o instanceof ArrayListImpl) {
			ArrayList list = ((ArrayListImpl) o).getBaseCopy();
			for (int x = 0; x < list.size(); x++)
				if (((BusinessObject_Impl) list.get(x)).isDeleted())
					list.remove(x--);
			return list;
		}
		return o;
	}

	public void clearCachedRelation(String relation) {
		if (relationalCache != null)
			relationalCache.remove(relation);
	}

	/**
	 * Values last written to or read from the database, used as the WHERE values for the next
	 * update.
	 */
	private static final class DBImage implements Serializable {
		private String name;
		private boolean landscape;
		private boolean letter;
	}

	/**
	 * State taken at the start of a transaction, restored by rollback.
	 */
	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

}
