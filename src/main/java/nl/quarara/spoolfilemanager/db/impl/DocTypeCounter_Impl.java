package nl.quarara.spoolfilemanager.db.impl;

import java.io.Serializable;
import java.sql.Date;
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
import nl.quarara.spoolfilemanager.db.DocTypeCounter;

/**
 * Entity for one DocTypeCounter row, keyed by doctype and date. The counter is data, not key. Save
 * and update rules are the same as in DocLayout_Impl.
 */
public class DocTypeCounter_Impl implements DocTypeCounter, BusinessObject_Impl {
	// Persistence metadata
	private static final PersistenceMetaData pmd = PersistenceMetaDataDocTypeCounter.getInstance();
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
	protected String doctype;
	/**
	 * Held as java.sql.Date and copied on every get and set, so callers never share this instance.
	 */
	protected Date date;
	protected int counter;

	// Instantiate a new object with mandatory fields
	protected DocTypeCounter_Impl(DBData _dbd, String _doctype, java.util.Date _date) throws Exception {
		// Only doctype and date are set here; counter starts at 0 until setCounter is called.
		dbd = _dbd;
		initializeTheImplementationClass();
		try {
			underConstruction = true;
			setDoctype(_doctype);
			setDate(_date);
		} finally {
			underConstruction = false;
		}
	}

	// Instantiate an existing object from the database with data from ResultSet
	public DocTypeCounter_Impl(DBData _dbd, ResultSet rs) throws Exception {
		dbd = _dbd;
		loadData(rs);
		// Marked stored after loading, so the next save runs an UPDATE.
		stored = true;
	}

	// Method that loads data from Resultset
	public void loadData(ResultSet rs) throws Exception {
		initializeTheImplementationClass();
		// Get the connection provider
		ConnectionProvider provider = getConnectionProvider();

		doctype = rs.getString(pmd.getFieldName("doctype", provider));
		// May be null when the column is NULL; getDate and the setters handle null.
		date = rs.getDate(pmd.getFieldName("date", provider));
		counter = rs.getInt(pmd.getFieldName("counter", provider));

		currentDBImage = null;
	}

	// Return a suitable connection provider
	protected ConnectionProvider getConnectionProvider() throws Exception {
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	// Gets the attribute doctype.
	public String getDoctype() throws Exception {
		// On an unstored object outside construction this inserts the row, so equals can write to
		// the database.
		assureStorage();

		return doctype;
	}

	// Gets the attribute date.
	public java.util.Date getDate() throws Exception {
		return date == null ? null : new java.util.Date(date.getTime());
	}

	// Gets the attribute counter.
	public int getCounter() throws Exception {
		return counter;
	}

	// Sets the attribute doctype.
	public void setDoctype(String _doctype) throws Exception {

		// Allow empty strings, but not null
		if (_doctype == null)
			_doctype = "";

		// Null is stored as "". An unchanged value returns without marking dirty or saving.
		if (_doctype.equals(getDoctype()))
			return;
		preSet();

		this.doctype = _doctype;

		autoUpdate();
	}

	// Sets the attribute date.
	public void setDate(java.util.Date _date) throws Exception {
		// Null-safe comparison: null equals null, otherwise compared as dates. Unchanged values
		// return early.
		if (_date == null ? getDate() == null : _date.equals(getDate()))
			return;
		preSet();

		// Copied into a new java.sql.Date so later changes to the caller's Date do not reach this
		// field.
		this.date = _date == null ? null : new Date(_date.getTime());

		autoUpdate();
	}

	// Sets the attribute counter.
	public void setCounter(int _counter) throws Exception {
		if (_counter == getCounter())
			return;
		preSet();

		this.counter = _counter;

		autoUpdate();
	}

	// Initializes attributes with type specific default values
	private void initializeTheImplementationClass() throws Exception {

		doctype = "";
		date = null;
		counter = 0;

	}

	// Updates current DBImage transaction image to reflect current state
	protected void updateDBImage() throws Exception {
		if (currentDBImage == null)
			currentDBImage = new DBImage();

		currentDBImage.doctype = doctype;
		currentDBImage.date = date;
		currentDBImage.counter = counter;
	}

	// Save updates to database if state is dirty
	// and updates are not held
	private void autoUpdate() throws Exception {
		if (underConstruction)
			return;
		if (deleted)
			throw new InvalidStateException("DocTypeCounter is deleted!");
		// Held updates only mark dirty; the save happens on a later autoUpdate.
		dirty = true;
		if (!holdUpdate)
			save();
	}

	/**
	 * Clears holdUpdate only for this call so an unstored object is inserted, then restores the
	 * caller's flag.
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
		if (hashCode == 0)
			try {
				// Built from dbId, doctype and date only; counter does not affect the hash,
				// matching equals.
				hashCode = new String("1267096081" + "_" + dbd.getDBId() + doctype + date).hashCode();
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		return hashCode;
	}

	// Compares this classes keys with input values
	public boolean equals(Object object) {

		try {
			if ((object == null || !(object instanceof DocTypeCounter_Impl)))
				return false;
			DocTypeCounter_Impl bo = (DocTypeCounter_Impl) object;
			if (bo.getDoctype() == null) {
				if (getDoctype() != null)
					return false; // keys are different
			} else if (!bo.getDoctype().equals(getDoctype()))
				return false; // keys are different
			// Date equality uses the millisecond value from getDate; counter is not compared.
			if (bo.getDate() == null) {
				if (getDate() != null)
					return false; // keys are different
			} else if (!bo.getDate().equals(getDate()))
				return false; // keys are different
			// Same key in a different database is not equal.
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
		if (deleted)
			throw new InvalidStateException(-1, "DocTypeCounter is deleted!");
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
		// Cached on the connection under this key; the SQL below is only used when none is cached
		// yet.
		StringBuffer key = new StringBuffer("nl.quarara.spoolfilemanager.db.DocTypeCounter.save");
		try {
			// Get any existing prepared Update Statement for this
			// connection
			PreparedStatement prep = dbc.getPreparedStatement(key.toString());
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement(key.toString(),
						" UPDATE " + provider.getPrefix() + pmd.getTableName(provider) + " SET "
								+ pmd.getFieldName("doctype", provider) + " = ? , "
								+ pmd.getFieldName("date", provider) + " = ? , "
								+ pmd.getFieldName("counter", provider) + " = ? "
								+ " WHERE "
								+ pmd.getFieldName("doctype", provider) + " = ? " + " AND "
								+ pmd.getFieldName("date", provider) + " = ? " + " AND "
								+ pmd.getFieldName("counter", provider) + " = ? ");
			// ...and fill in data into the prepared statement
			int parmIndex = 1;

			// Three SET values, then three WHERE values taken from the image, in the same column
			// order.
			prep.setObject(parmIndex++, doctype, mapping.getJDBCTypeFor("String"));
			if (date == null)
				prep.setNull(parmIndex++, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(parmIndex++, date, mapping.getJDBCTypeFor("Date"));
			prep.setObject(parmIndex++, Integer.valueOf(counter), mapping.getJDBCTypeFor("int"));

			// The where-clause, check if image values equals database
			prep.setObject(parmIndex++, image.doctype, mapping.getJDBCTypeFor("String"));
			prep.setObject(parmIndex++, image.date, mapping.getJDBCTypeFor("Date"));
			// Counter is part of the WHERE check. If another writer raised it from 5 to 6 after
			// this object read 5, no row matches and an UpdateException follows.
			prep.setObject(parmIndex++, Integer.valueOf(image.counter), mapping.getJDBCTypeFor("int"));
			// Update, should only affect one row
			int n = prep.executeUpdate();
			// Zero rows means the row is gone or its values differ from the image.
			if (n == 0) {
				// no row updated, either primarykey not exists or someone
				// updated the row
				throw new UpdateException("DocTypeCounter modified by other user!", this);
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
		// On success the image is synced, dirty is cleared and the object is cached. On failure
		// stored is reset, and non-CreateException errors are logged.
		try {
			// Get any existing prepared Insert Statement for this connection
			PreparedStatement prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocTypeCounter.insert");
			// If no statement got, create it...
			if (prep == null)
				prep = dbc.getPreparedStatement("nl.quarara.spoolfilemanager.db.DocTypeCounter.insert", "INSERT INTO " + provider.getPrefix() + pmd.getTableName(provider)
						+ " ( " + pmd.getFieldName("doctype", provider) + ", "
						+ pmd.getFieldName("date", provider) + ", "
						+ pmd.getFieldName("counter", provider)
						+ ") VALUES (?,?,?)");
			// ...and fill in data into the prepared statement
			prep.setObject(1, doctype, mapping.getJDBCTypeFor("String"));
			// A null date is bound as SQL NULL of the mapped Date type.
			if (date == null)
				prep.setNull(2, mapping.getJDBCTypeFor("Date"));
			else
				prep.setObject(2, date, mapping.getJDBCTypeFor("Date"));
			prep.setObject(3, Integer.valueOf(counter), mapping.getJDBCTypeFor("int"));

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
		// Captures the database state before the first change of a stored object; update uses it
		// in its WHERE clause.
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
	 * Column values last read from or written to the database, used as the optimistic check in
	 * update.
	 */
	private static final class DBImage implements Serializable {
		private String doctype;
		private Date date;
		private int counter;
	}

}
