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
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocLayout;
import nl.quarara.spoolfilemanager.db.DocLayoutPK;
import nl.quarara.spoolfilemanager.db.DocLayoutDataBean;

public class DocLayout_Impl implements DocLayout, BusinessObject_Impl, DBTransactionListener {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataDocLayout.getInstance();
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
	protected String doctype;
	protected String company;
	protected int taalCode;
	protected int rappelnummer;
	protected String layout;

	// Instantiate a new object with mandatory fields
	protected DocLayout_Impl(DBData _dbd, String _doctype, String _company, int _taalCode, int _rappelnummer) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setDoctype(_doctype);
			setCompany(_company);
			setTaalCode(_taalCode);
			setRappelnummer(_rappelnummer);
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate a new object from data bean
	protected DocLayout_Impl(DBData _dbd, DocLayoutDataBean bean) throws Exception {
		dbd = _dbd;
		if (!bean.getClass().getName().equals("nl.quarara.spoolfilemanager.db.DocLayoutDataBean"))
			throw new IllegalArgumentException(
					"JSQL: Tried to instantiate DocLayout with " + bean.getClass().getName() + "!! Use nl.quarara.spoolfilemanager.db.DocLayoutDataBean instead !");
		initializeTheImplementationClass();
		try {
			underConstruction = true;

			setDoctype(bean.getDoctype());
			setCompany(bean.getCompany());
			setTaalCode(bean.getTaalCode());
			setRappelnummer(bean.getRappelnummer());
			setLayout(bean.getLayout());
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public DocLayout_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		doctype = rs.getString(pmd.getFieldName("doctype", provider));
		company = rs.getString(pmd.getFieldName("company", provider));
		taalCode = rs.getInt(pmd.getFieldName("TaalCode", provider));
		rappelnummer = rs.getInt(pmd.getFieldName("Rappelnummer", provider));
		layout = rs.getString(pmd.getFieldName("Layout", provider));

		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Returns the tables primary key
	public Object getPrimaryKey() throws Exception {
		DocLayoutPK pk = new DocLayoutPK();
		pk.setDoctype(getDoctype());
		pk.setCompany(getCompany());
		pk.setTaalCode(getTaalCode());
		pk.setRappelnummer(getRappelnummer());
		return pk;
	}

	// Gets the attribute doctype.
	public String getDoctype() throws Exception {
		assureStorage();

		return doctype;
	}

	// Gets the attribute company.
	public String getCompany() throws Exception {
		return company;
	}

	// Gets the attribute taalCode.
	public int getTaalCode() throws Exception {
		return taalCode;
	}

	// Gets the attribute rappelnummer.
	public int getRappelnummer() throws Exception {
		return rappelnummer;
	}

	// Gets the attribute layout.
	public String getLayout() throws Exception {
		return layout;
	}

	// Sets the attribute doctype.
	public void setDoctype(String _doctype) throws Exception {

		// Allow empty strings, but not null
		if (_doctype == null)
			_doctype = "";

		if (_doctype.equals(getDoctype()))
			return;
		preSet();

		this.doctype = _doctype;

		autoUpdate();
	}

	// Sets the attribute company.
	public void setCompany(String _company) throws Exception {

		// Allow empty strings, but not null
		if (_company == null)
			_company = "";

		if (_company.equals(getCompany()))
			return;
		preSet();

		this.company = _company;

		autoUpdate();
	}

	// Sets the attribute taalCode.
	public void setTaalCode(int _taalCode) throws Exception {
		if (_taalCode == getTaalCode())
			return;
		preSet();

		this.taalCode = _taalCode;

		autoUpdate();
	}

	// Sets the attribute rappelnummer.
	public void setRappelnummer(int _rappelnummer) throws Exception {
		if (_rappelnummer == getRappelnummer())
			return;
		preSet();

		this.rappelnummer = _rappelnummer;

		autoUpdate();
	}

	// Sets the attribute layout.
	public void setLayout(String _layout) throws Exception {

		// Allow empty strings, but not null
		if (_layout == null)
			_layout = "";

		if (_layout.equals(getLayout()))
			return;
		preSet();

		this.layout = _layout;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		doctype = "";
		company = "";
		taalCode = 0;
		rappelnummer = 0;
		layout = "";

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		currentDBImage.doctype = doctype;
		currentDBImage.company = company;
		currentDBImage.taalCode = taalCode;
		currentDBImage.rappelnummer = rappelnummer;
		currentDBImage.layout = layout;

		updateTransactionImage();
	}

	// Save updates to database if state is dirty
	// and updates are neither deferred nor held
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("DocLayout is deleted!");
		dirty = true;
		if (deferUpdate() || (holdUpdate))
			;
		else
			save();
	}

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
	public void delete() throws Exception {

		if (deleted)
			return;
		if (stored) {
			ConnectionProvider provider = getConnectionProvider();
			if (!participatingInTransaction)
				if (provider instanceof AtomicDBTransaction) {
					((AtomicDBTransaction) provider).addListener(this);
					participatingInTransaction = true;
					updateDefered = false;
				} // Do the delete
			((DocLayoutManager_Impl) DocLayoutManager_Impl.getInstance(dbd)).removeByPrimaryKey((DocLayoutPK) getPrimaryKey());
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
			rs = ((DocLayoutManager_Impl) DocLayoutManager_Impl.getInstance(dbd)).getResultSet((DocLayoutPK) getPrimaryKey());
			loadData(rs);
		} catch (FinderException e) {
			throw new DeletedException("Deleted by other user");
		} finally {
			if (rs != null)
				try {
					rs.close();
				} catch (Exception e) {
					Log.error(e.getMessage());
				}
		}
	}

	// Returns the objects hashCode
	public int hashCode() {
		if (hashCode == 0)
			try {
				hashCode = new String("83925626" + "_" + dbd.getDBId() + doctype + company + taalCode + rappelnummer).hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Returns a DocLayoutDataBean filled with object data
	public DocLayoutDataBean getDataBean() throws Exception {
		return getDataBean((DocLayoutDataBean) null);
	}

	// Returns a DocLayoutDataBean filled with object data
	public DocLayoutDataBean getDocLayoutDataBean() throws Exception {
		return getDataBean((DocLayoutDataBean) null);
	}

	// Fill a dataBean with entity data
	private DocLayoutDataBean getDataBean(DocLayoutDataBean bean) throws Exception {
		if (bean == null)
			bean = new DocLayoutDataBean();

		bean.setDoctype(getDoctype());
		bean.setCompany(getCompany());
		bean.setTaalCode(getTaalCode());
		bean.setRappelnummer(getRappelnummer());
		bean.setLayout(getLayout());

		return bean;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			if ((object == null || !(object instanceof DocLayout_Impl)))
				return false;
			DocLayout_Impl bo = (DocLayout_Impl) object;
			if (bo.getDoctype() == null) {
				if (getDoctype() != null)
					return false; // keys are different
			} else if (!bo.getDoctype().equals(getDoctype()))
				return false; // keys are different
			if (bo.getCompany() == null) {
				if (getCompany() != null)
					return false; // keys are different
			} else if (!bo.getCompany().equals(getCompany()))
				return false; // keys are different
			if (bo.getTaalCode() != getTaalCode())
				return false; // keys are different
			if (bo.getRappelnummer() != getRappelnummer())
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
	public void update(DocLayoutDataBean bean) throws Exception {
		set(bean);
	}

	// Update all attributes at once
	public void set(DocLayoutDataBean bean) throws Exception {
		preSet();
		boolean pre = holdUpdate;
		try {
			holdUpdate = true;

			setDoctype(bean.getDoctype());
			setCompany(bean.getCompany());
			setTaalCode(bean.getTaalCode());
			setRappelnummer(bean.getRappelnummer());
			setLayout(bean.getLayout());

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
			throw new InvalidStateException(-1, "DocLayout is deleted!");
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
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.DocLayout.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("doctype", provider) + " = ? , "
								+ pmd.getFieldName("company", provider) + " = ? , "
								+ pmd.getFieldName("TaalCode", provider) + " = ? , "
								+ pmd.getFieldName("Rappelnummer", provider) + " = ? , "
								+ pmd.getFieldName("Layout", provider) + " = ? "
								+ " WHERE "
								+ pmd.getFieldName("doctype", provider) + " = ? " + " AND "
								+ pmd.getFieldName("company", provider) + " = ? " + " AND "
								+ pmd.getFieldName("TaalCode", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Rappelnummer", provider) + " = ? " + " AND "
								+ pmd.getFieldName("Layout", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			prep.setObject(parmIndex++, doctype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, company, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(taalCode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(rappelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, layout, mapping.getJDBCTypeFor("String"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.doctype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.company, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.taalCode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.rappelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.layout, mapping.getJDBCTypeFor("String"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				rollback(true);
				throw new UpdateException("DocLayout modified by other user!", this);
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
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		// Tag this as stored; reset again if the insert fails
		stored = true;
		DBConnection dbc;
		if (provider instanceof AtomicDBTransaction)
			dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate(this);
		else
			dbc = provider.getConnection();
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocLayout.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocLayout.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("doctype", provider) + ", "
						+ pmd.getFieldName("company", provider) + ", "
						+ pmd.getFieldName("TaalCode", provider) + ", "
						+ pmd.getFieldName("Rappelnummer", provider) + ", "
						+ pmd.getFieldName("Layout", provider)
						+ ") VALUES (?,?,?,?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, doctype, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, company, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, Integer.valueOf(taalCode), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, Integer.valueOf(rappelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, layout, mapping.getJDBCTypeFor("String"));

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
		validateProvider();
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

	protected void updateTransactionImage(boolean forse) throws Exception {
		// Updates the transaction image
		ConnectionProvider provider = getConnectionProvider();
		if (((transactionImage == null) || forse) && (provider instanceof AtomicDBTransaction)) {
			if (transactionImage == null)
				transactionImage = new TransactionImage();
			if (transactionImage.dbImage == null)
				transactionImage.dbImage = new DBImage();
			transactionImage.dbImage.doctype = currentDBImage.doctype;
			transactionImage.dbImage.company = currentDBImage.company;
			transactionImage.dbImage.taalCode = currentDBImage.taalCode;
			transactionImage.dbImage.rappelnummer = currentDBImage.rappelnummer;
			transactionImage.dbImage.layout = currentDBImage.layout;
			// Include object state
			transactionImage.stored = stored;
			transactionImage.deleted = deleted;
		}
	}

	public void rollback(boolean includeBOFields) throws Exception {
		if (relationalCache != null)
			relationalCache.clear();
		updateDefered = false;
		if (transactionImage == null)
			return;
		currentDBImage.doctype = transactionImage.dbImage.doctype;
		currentDBImage.company = transactionImage.dbImage.company;
		currentDBImage.taalCode = transactionImage.dbImage.taalCode;
		currentDBImage.rappelnummer = transactionImage.dbImage.rappelnummer;
		currentDBImage.layout = transactionImage.dbImage.layout;
		if (includeBOFields) {
			doctype = transactionImage.dbImage.doctype;
			company = transactionImage.dbImage.company;
			taalCode = transactionImage.dbImage.taalCode;
			rappelnummer = transactionImage.dbImage.rappelnummer;
			layout = transactionImage.dbImage.layout;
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
		if (o instanceof BusinessObject_Impl)
			return ((BusinessObject_Impl) o).isDeleted() ? null : o;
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

	private static final class DBImage implements Serializable {
		private String doctype;
		private String company;
		private int taalCode;
		private int rappelnummer;
		private String layout;
	}

	private static final class TransactionImage implements Serializable {
		private DBImage dbImage;
		boolean stored;
		boolean deleted;
	}

}
