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
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;

/**
 * Persistent SpooledFileData row. Setters write through to the database unless holdUpdate is set.
 * currentDBImage keeps the last known database values, and update() uses them as its WHERE clause.
 */
public class SpooledFileData_Impl implements SpooledFileData, BusinessObject_Impl {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataSpooledFileData.getInstance();
	protected boolean holdUpdate;
	protected boolean dirty;
	protected boolean stored;
	protected boolean deleted;
	protected boolean underConstruction;
	protected int hashCode;
	// Working image
	private DBImage currentDBImage;
	protected DBData dbd;

	// Attributes
	protected String jobName;
	protected String userName;
	protected int jobNumber;
	protected int spooledFileNumber;
	protected String data;

	// Instantiate a new object with mandatory fields
	protected SpooledFileData_Impl(DBData _dbd, String _jobName, String _userName, int _jobNumber, int _spooledFileNumber) throws Exception {
		// Builds a new, unstored object. While underConstruction is set, the key setters neither
		// mark it dirty nor write, so nothing reaches the database until assureStorage or save.
		dbd = _dbd;
		// Defaults are set first so the setters compare against "" and 0, never null.
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setJobName(_jobName);
			setUserName(_userName);
			setJobNumber(_jobNumber);
			setSpooledFileNumber(_spooledFileNumber);
		} finally {
			// Cleared in finally so a failing setter does not leave the object muting all later
			// updates.
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public SpooledFileData_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		// Loaded rows count as stored, so assureStorage will not insert them again.
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		jobName = rs.getString(pmd.getFieldName("jobName", provider));
		userName = rs.getString(pmd.getFieldName("userName", provider));
		jobNumber = rs.getInt(pmd.getFieldName("jobNumber", provider));
		spooledFileNumber = rs.getInt(pmd.getFieldName("spooledFileNumber", provider));
		data = rs.getString(pmd.getFieldName("data", provider));

		// The image is cleared, so the first preSet snapshots these loaded values before anything
		// changes.
		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Returns the tables primary key
	public Object getPrimaryKey() throws Exception {
		SpooledFileDataPK pk = new SpooledFileDataPK();
		pk.setJobName(getJobName());
		pk.setUserName(getUserName());
		pk.setJobNumber(getJobNumber());
		pk.setSpooledFileNumber(getSpooledFileNumber());
		return pk;
	}

	// Gets the attribute jobName.
	public String getJobName() throws Exception {
		assureStorage();

		return jobName;
	}

	// Gets the attribute userName.
	public String getUserName() throws Exception {
		return userName;
	}

	// Gets the attribute jobNumber.
	public int getJobNumber() throws Exception {
		return jobNumber;
	}

	// Gets the attribute spooledFileNumber.
	public int getSpooledFileNumber() throws Exception {
		return spooledFileNumber;
	}

	// Gets the attribute data.
	public String getData() throws Exception {
		return data;
	}

	// Sets the attribute jobName.
	public void setJobName(String _jobName) throws Exception {

		// Allow empty strings, but not null
		if (_jobName == null)
			_jobName = "";

		// An unchanged value returns early, so it neither marks the object dirty nor issues a
		// write.
		if (_jobName.equals(getJobName()))
			return;
		// preSet must run before the field is overwritten so the image still holds the old
		// database value.
		preSet();

		this.jobName = _jobName;

		// The change is written at once unless updates are held or the object is under
		// construction.
		autoUpdate();
	}

	// Sets the attribute userName.
	public void setUserName(String _userName) throws Exception {

		// Allow empty strings, but not null
		if (_userName == null)
			_userName = "";

		if (_userName.equals(getUserName()))
			return;
		preSet();

		this.userName = _userName;

		autoUpdate();
	}

	// Sets the attribute jobNumber.
	public void setJobNumber(int _jobNumber) throws Exception {
		if (_jobNumber == getJobNumber())
			return;
		preSet();

		this.jobNumber = _jobNumber;

		autoUpdate();
	}

	// Sets the attribute spooledFileNumber.
	public void setSpooledFileNumber(int _spooledFileNumber) throws Exception {
		if (_spooledFileNumber == getSpooledFileNumber())
			return;
		preSet();

		this.spooledFileNumber = _spooledFileNumber;

		autoUpdate();
	}

	// Sets the attribute data.
	public void setData(String _data) throws Exception {

		// Allow empty strings, but not null
		if (_data == null)
			_data = "";

		if (_data.equals(getData()))
			return;
		preSet();

		this.data = _data;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		jobName = "";
		userName = "";
		jobNumber = 0;
		spooledFileNumber = 0;
		data = "";

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		// The image is created lazily on the first snapshot.
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		currentDBImage.jobName = jobName;
		currentDBImage.userName = userName;
		currentDBImage.jobNumber = jobNumber;
		currentDBImage.spooledFileNumber = spooledFileNumber;
		currentDBImage.data = data;
	}

	// Save updates to database if state is dirty
	// and updates are not held
	private void autoUpdate() throws Exception {
		// This returns before the deleted check, so setters used during construction never throw.
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("SpooledFileData is deleted!");
		// Dirty is set even when updates are held, so a later save() still runs the update.
		dirty = true;
		if (!holdUpdate)
			save();
	}

	/**
	 * Only unstored objects are written here. holdUpdate is switched off just for this call so
	 * autoUpdate really saves, then the caller's setting is restored.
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

		if (deleted)
			return;
		// An object that was never stored has no row, so it is only flagged as deleted.
		if (stored) {
			// Do the delete
			((SpooledFileDataManager_Impl) SpooledFileDataManager_Impl.getInstance(dbd)).removeByPrimaryKey((SpooledFileDataPK) getPrimaryKey());
		}
		// From here on, save() and any setter that changes a value throw InvalidStateException.
		deleted = true;
	}

	// Returns the objects hashCode
	public int hashCode() {
		// The hash is computed once from the database id and the key fields. A result of 0 counts
		// as "not yet computed", so such a hash is recomputed on every call.
		if (hashCode == 0)
			try {
				// For example, dbId 1, job "J", user "U", job number 5 and file number 2 hash the
				// string "-1876746963_1JU52".
				hashCode = new String("-1876746963" + "_" + dbd.getDBId() + jobName + userName + jobNumber + spooledFileNumber).hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			if ((object == null || !(object instanceof SpooledFileData_Impl)))
				return false;
			SpooledFileData_Impl bo = (SpooledFileData_Impl) object;
			if (bo.getJobName() == null) {
				if (getJobName() != null)
					return false; // keys are different
			} else if (!bo.getJobName().equals(getJobName()))
				return false; // keys are different
			if (bo.getUserName() == null) {
				if (getUserName() != null)
					return false; // keys are different
			} else if (!bo.getUserName().equals(getUserName()))
				return false; // keys are different
			if (bo.getJobNumber() != getJobNumber())
				return false; // keys are different
			if (bo.getSpooledFileNumber() != getSpooledFileNumber())
				return false; // keys are different
			// Equal keys from a different database id are not equal.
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
		// The first save inserts. Later saves update only when dirty, so an unchanged stored
		// object issues no query.
		if (deleted)
			throw new InvalidStateException(-1, "SpooledFileData is deleted!");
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
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.SpooledFileData.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("jobName", provider) + " = ? , "
								+ pmd.getFieldName("userName", provider) + " = ? , "
								+ pmd.getFieldName("jobNumber", provider) + " = ? , "
								+ pmd.getFieldName("spooledFileNumber", provider) + " = ? , "
								+ pmd.getFieldName("data", provider) + " = ? "
								+ " WHERE "
								+ pmd.getFieldName("jobName", provider) + " = ? " + " AND "
								+ pmd.getFieldName("userName", provider) + " = ? " + " AND "
								+ pmd.getFieldName("jobNumber", provider) + " = ? " + " AND "
								+ pmd.getFieldName("spooledFileNumber", provider) + " = ? " + " AND "
								+ pmd.getFieldName("data", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			// The first five parameters are the new values in SET order. The next five are the
			// image values in WHERE order, so the update only succeeds if the row still holds what
			// was last read or written.
			prep.setObject(parmIndex++, jobName, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, userName, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(jobNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(spooledFileNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, data, mapping.getJDBCTypeFor("String"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.jobName, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.userName, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, Integer.valueOf(image.jobNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, Integer.valueOf(image.spooledFileNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(parmIndex++, image.data, mapping.getJDBCTypeFor("String"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			// Zero rows means the row no longer matches the image: either it is gone or its values
			// changed since they were read.
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				throw new UpdateException("SpooledFileData modified by other user!", this);
			}
			// Sync image
			updateDBImage();
			// The image now equals the written row, so the next update matches it.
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
		// Both catch blocks reset stored, so a failed insert can be retried by the next save.
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.SpooledFileData.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.SpooledFileData.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("jobName", provider) + ", "
						+ pmd.getFieldName("userName", provider) + ", "
						+ pmd.getFieldName("jobNumber", provider) + ", "
						+ pmd.getFieldName("spooledFileNumber", provider) + ", "
						+ pmd.getFieldName("data", provider)
						+ ") VALUES (?,?,?,?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, jobName, mapping.getJDBCTypeFor("String"));
			prep.setObject(2, userName, mapping.getJDBCTypeFor("String"));
			prep.setObject(3, Integer.valueOf(jobNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(4, Integer.valueOf(spooledFileNumber), mapping.getJDBCTypeFor("int"));
			prep.setObject(5, data, mapping.getJDBCTypeFor("String"));

			// Execute insert
			prep.executeUpdate();
			// Sync image
			updateDBImage();
			dirty = false;
			// Cache the object
			DBPersistenceManager.cache(this);
		} catch (CreateException e) {
			// CreateException is rethrown without logging. Other failures are logged first.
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
		// The snapshot is taken only when there is no image yet on a stored object. It therefore
		// keeps the database values across several changes until the next successful save.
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
	 * Column values as last read from or written to the database, used as the expected values in
	 * update().
	 */
	private static final class DBImage implements Serializable {
		private String jobName;
		private String userName;
		private int jobNumber;
		private int spooledFileNumber;
		private String data;
	}

}
