package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.exception.CreateException;
import nl.quarara.jsql.exception.InvalidStateException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.UpdateException;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.DBMapping;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocLayout;
import nl.quarara.spoolfilemanager.db.DocLayoutPK;
import nl.quarara.spoolfilemanager.db.DocLayoutDataBean;

/**
 * Entity for one DocLayout row, keyed by doctype, company, taalCode and rappelnummer. Setters
 * write to the database at once unless holdUpdate is set. An unstored object is inserted on the
 * first save, or the first time getDoctype runs outside construction.
 */
public class DocLayout_Impl implements DocLayout, BusinessObject_Impl {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataDocLayout.getInstance();
	/**
	 * While true, setters only mark the object dirty and the save waits for the next autoUpdate
	 * with holdUpdate false.
	 */
	protected boolean holdUpdate;
	protected boolean dirty;
	/**
	 * True once the row exists in the database. From then on save issues an UPDATE instead of an
	 * INSERT.
	 */
	protected boolean stored;
	protected boolean deleted;
	/**
	 * Suppresses preSet and autoUpdate, so constructors can fill fields without marking dirty or
	 * saving.
	 */
	protected boolean underConstruction;
	/**
	 * Zero means not yet computed. After the first call the value is kept, even if key fields
	 * change later.
	 */
	protected int hashCode;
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
			// Setters called here neither save nor mark dirty. The object stays unstored until
			// assureStorage or save.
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
		// Only the exact DocLayoutDataBean class is accepted; subclasses are rejected.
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
		// Loaded from an existing row, so the first save will run an UPDATE rather than an INSERT.
		dbd = _dbd;
		loadData(rs);
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		// Resets all fields to defaults first, so a reload never keeps values from before. Column
		// names come from pmd for this provider.
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		doctype = rs.getString(pmd.getFieldName("doctype", provider));
		company = rs.getString(pmd.getFieldName("company", provider));
		// JDBC getInt returns 0 for SQL NULL, so a NULL column reads as 0.
		taalCode = rs.getInt(pmd.getFieldName("TaalCode", provider));
		rappelnummer = rs.getInt(pmd.getFieldName("Rappelnummer", provider));
		layout = rs.getString(pmd.getFieldName("Layout", provider));

		// Dropping the image makes the next preSet snapshot these loaded values for the optimistic
		// WHERE check.
		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Returns the tables primary key
	public Object getPrimaryKey() throws Exception {
		// The key is built through the getters, so calling this on an unstored object inserts it
		// first.
		DocLayoutPK pk = new DocLayoutPK();
		pk.setDoctype(getDoctype());
		pk.setCompany(getCompany());
		pk.setTaalCode(getTaalCode());
		pk.setRappelnummer(getRappelnummer());
		return pk;
	}

	// Gets the attribute doctype.
	public String getDoctype() throws Exception {
		// On an unstored object outside construction this inserts the row, so equals,
		// getPrimaryKey and getDataBean can write to the database.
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

		// Null is stored as "", so string fields set through setters are never null. An unchanged
		// value returns here without marking dirty or saving.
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

		// String defaults are "" rather than null, matching the setters' null handling.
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
	}

	// Save updates to database if state is dirty
	// and updates are not held
	private void autoUpdate() throws Exception {
		// Held updates only set dirty, and the later save writes all pending changes together.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("DocLayout is deleted!");
		dirty = true;
		if (!holdUpdate)
			save();
	}

	/**
	 * Temporarily clears holdUpdate so an unstored object is inserted even while updates are held.
	 * The previous flag is restored after the save.
	 */
	public void assureStorage() throws Exception {
		if (stored)
			return;
		// Save updates
		boolean pre = holdUpdate;
		holdUpdate = false;
		autoUpdate();
		holdUpdate = pre;
	}

	// Deletes the current instance
	public void delete() throws Exception {

		// A second delete does nothing. Only a stored row is removed through the manager; an
		// unstored object is just flagged. After this, setters and save throw
		// InvalidStateException.
		if (deleted)
			return;
		if (stored) {
			// Do the delete
			((DocLayoutManager_Impl) DocLayoutManager_Impl.getInstance(dbd)).removeByPrimaryKey((DocLayoutPK) getPrimaryKey());
		}
		deleted = true;
	}

	// Returns the objects hashCode
	public int hashCode() {
		if (hashCode == 0)
			try {
				// Concatenated without separators, for example dbId 1, doctype "INV", company "A",
				// taalCode 2, rappelnummer 3 gives "83925626_1INVA23". Different key splits can
				// hash alike, while equals still compares each key field.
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
		// A null bean gets a fresh one. Both public getters pass null, so each call returns a new
		// bean.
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

		// Only the four key fields, class and database id count; layout is not compared.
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
		// preSet runs first so a stored object captures its database image before any field
		// changes.
		preSet();
		boolean pre = holdUpdate;
		try {
			// Each setter only marks the object dirty here, so all five fields are saved by one
			// autoUpdate at the end.
			holdUpdate = true;

			setDoctype(bean.getDoctype());
			setCompany(bean.getCompany());
			setTaalCode(bean.getTaalCode());
			setRappelnummer(bean.getRappelnummer());
			setLayout(bean.getLayout());

		} catch (Exception e) {
			throw e;
		} finally {
			// Restores the caller's flag. If the caller was holding updates, the final autoUpdate
			// does not save either.
			holdUpdate = pre;
		}
		autoUpdate();
	}

	// Save current state to database
	public void save() throws Exception {
		// An unstored object is always inserted, dirty or not. A stored, clean object causes no
		// database call.
		if (deleted)
			throw new InvalidStateException(-1, "DocLayout is deleted!");
		// Has object been inserted into database?
		if (!stored)
			insert();
		else if (dirty)
			update();
	}

	// Updates current object if object exists in data base
	private void update() throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		DBMapping mapping = provider.getDBMapping();
		DBConnection dbc = provider.getConnection();
		// Get the current database image
		DBImage image = currentDBImage;
		// The statement is looked up by this key on the connection and the SQL below is built only
		// if none is cached. The key must stay tied to this exact SQL.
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

			// Parameter order must match the SQL: five SET values, then the same five columns for
			// WHERE.
			prep.setObject(parmIndex++, doctype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, company, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(taalCode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(rappelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, layout, mapping.getJDBCTypeFor("String"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.doctype, mapping.getJDBCTypeFor("String"));
			// Every column of the image is matched, not only the key, so any change made by others
			// since the image was taken leaves zero rows updated.
			prep.setObject(parmIndex++, image.company, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.taalCode), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.rappelnummer), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.layout, mapping.getJDBCTypeFor("String"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			// Zero rows means the row is gone or its columns no longer match the image; the
			// exception carries this object.
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				throw new UpdateException("DocLayout modified by other user!", this);
			}
			// Sync image
			updateDBImage();
			dirty = false;
			// Current object is succesfully updated
			stored = true;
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
		DBConnection dbc = provider.getConnection();
		// Tag this as stored; reset again if the insert fails
		stored = true;
		// On success the image is synced, dirty is cleared and the object is handed to the
		// persistence cache.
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
		} catch (CreateException e) {
			stored = false;
			throw e;
		} catch (Exception e) {
			// Other failures are logged before rethrowing; a CreateException is rethrown without
			// logging.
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
		// Snapshots the database state before the first change of a stored object. This image
		// supplies the WHERE values in update.
		if ((currentDBImage == null) && stored)
			updateDBImage();
		dirty = true;
	}

	// Returns deleted status
	public boolean isDeleted() {
		return deleted;
	}

	// Returns the database identity
	public int getDBId() {
		return dbd.getDBId();
	}

	/**
	 * Copy of the column values last read from or written to the database, used as the optimistic
	 * check in update.
	 */
	private static final class DBImage implements Serializable {
		private String doctype;
		private String company;
		private int taalCode;
		private int rappelnummer;
		private String layout;
	}

}
