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
import nl.quarara.spoolfilemanager.db.ApplicationSetting;

public class ApplicationSetting_Impl implements ApplicationSetting, BusinessObject_Impl {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataApplicationSetting.getInstance();
	/**
	 * holdUpdate defers saving; dirty marks unsaved changes; stored means the row exists; deleted
	 * forbids further changes and saves.
	 */
	protected boolean holdUpdate;
	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	protected boolean underConstruction;
	/**
	 * Zero means not yet computed.
	 */
	protected int hashCode;
	// Working image
	private DBImage currentDBImage;
	protected DBData dbd;

	// Attributes
	protected String name;
	protected String settingValue;

	// Instantiate a new object with mandatory fields
	protected ApplicationSetting_Impl(DBData _dbd, String _name) throws Exception {
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setName(_name);
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public ApplicationSetting_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		// Built from an existing row, so it counts as stored and a later save updates instead of
		// inserting.
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		name = rs.getString(pmd.getFieldName("name", provider));
		settingValue = rs.getString(pmd.getFieldName("settingValue", provider));

		// The image is dropped; the next preSet takes a fresh snapshot.
		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Gets the attribute name.
	public String getName() throws Exception {
		assureStorage();

		return name;
	}

	// Gets the attribute settingValue.
	public String getValue() throws Exception {
		return settingValue;
	}

	// Sets the attribute name.
	public void setName(String _name) throws Exception {

		// Allow empty strings, but not null
		if (_name == null)
			_name = "";

		// An unchanged value returns early and leaves the object clean.
		if (_name.equals(getName()))
			return;
		// preSet runs before the assignment so the image still holds the old values.
		preSet();

		this.name = _name;

		autoUpdate();
	}

	// Sets the attribute settingValue.
	public void setValue(String _settingValue) throws Exception {

		// Allow empty strings, but not null
		if (_settingValue == null)
			_settingValue = "";

		if (_settingValue.equals(getValue()))
			return;
		preSet();

		this.settingValue = _settingValue;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		name = "";
		settingValue = "";

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		currentDBImage.name = name;
		currentDBImage.settingValue = settingValue;
	}

	// Save updates to database if state is dirty
	// and updates are not held
	private void autoUpdate() throws Exception {
		// Nothing is saved while the constructor sets attributes.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("ApplicationSetting is deleted!");
		dirty = true;
		// With holdUpdate set, the change stays dirty until save is called.
		if (!holdUpdate)
			save();
	}

	/**
	 * Writes a new object even while holdUpdate is set, and restores holdUpdate afterwards.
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

	// Returns the objects hashCode
	public int hashCode() {
		// Computed once, on the first call, from the database id and the name at that moment.
		if (hashCode == 0)
			try {
				hashCode = new String("326413415" + "_" + dbd.getDBId() + name).hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			// Equal only for the same class, name and database id.
			if ((object == null || !(object instanceof ApplicationSetting_Impl)))
				return false;
			ApplicationSetting_Impl bo = (ApplicationSetting_Impl) object;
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

	// Save current state to database
	public void save() throws Exception {
		// Inserts when not yet stored; for a stored object, updates only when dirty.
		if (deleted)
			throw new InvalidStateException(-1, "ApplicationSetting is deleted!");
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
		// Key of the cached statement on the connection.
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.ApplicationSetting.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("name", provider) + " = ? , "
								+ pmd.getFieldName("settingValue", provider) + " = ? "
								+ " WHERE "
								+ pmd.getFieldName("name", provider) + " = ? " + " AND "
								+ pmd.getFieldName("settingValue", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			// The SET also writes name, so a changed key is stored too.
			prep.setObject(parmIndex++, name, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, settingValue, mapping.getJDBCTypeFor("String"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.name, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.settingValue, mapping.getJDBCTypeFor("String"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				throw new UpdateException("ApplicationSetting modified by other user!", this);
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
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.ApplicationSetting.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.ApplicationSetting.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("name", provider) + ", "
						+ pmd.getFieldName("settingValue", provider)
						+ ") VALUES (?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, name, mapping.getJDBCTypeFor("String"));
			// The name and value are inserted as they stand, empty strings included.
			prep.setObject(2, settingValue, mapping.getJDBCTypeFor("String"));

			// Execute insert
			prep.executeUpdate();
			// Sync image
			updateDBImage();
			dirty = false;
			// Cache the object
			DBPersistenceManager.cache(this);
		} catch (CreateException e) {
			// A CreateException is passed on without logging; other failures are logged; stored is
			// reset in both cases.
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
		// Only a stored object needs a snapshot; a new one is inserted instead of updated.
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
	 * The values last known to be in the database, used by update's WHERE clause.
	 */
	private static final class DBImage implements Serializable {
		private String name;
		private String settingValue;
	}

}
