/*
 * Keeps one manager per DBData and maps rows of the spooled-file data table to
 * SpooledFileData_Impl objects. A row is keyed on job name, user name, job number and spooled file
 * number together. create builds an object from the four key parts and calls assureStorage, which
 * inserts the row because the object is new. Lookup and removal bind the four parts of a
 * SpooledFileDataPK, in that order, into a WHERE clause built from
 * PersistenceMetaDataSpooledFileData, and reuse a prepared statement cached on the connection.
 * getCollection runs a Query through QueryImplementation, and every row read becomes an object via
 * getBusinessObject, which passes it through DBPersistenceManager.cache.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManager;
import nl.quarara.spoolfilemanager.db.SpooledFileDataPK;

public class SpooledFileDataManager_Impl extends BusinessObjectManager implements SpooledFileDataManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static PersistenceMetaData pmd = PersistenceMetaDataSpooledFileData.getInstance();
	/**
	 * Maps each DBData to its manager; it is filled only inside the synchronized getInstance.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd = null;

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private SpooledFileDataManager_Impl (DBData dbData)
	{
		super();
		dbd = dbData;
	}

	public static SpooledFileDataManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static synchronized SpooledFileDataManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// The DBData itself is the map key, so reuse depends on its equals and hashCode.
		SpooledFileDataManager_Impl inst = (SpooledFileDataManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new SpooledFileDataManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public SpooledFileData create(
		String _jobName,
		String _userName,
		int _jobNumber,
		int _spooledFileNumber
	) throws Exception {
		SpooledFileData_Impl obj = new SpooledFileData_Impl(dbd, _jobName, _userName, _jobNumber, _spooledFileNumber);
		// The constructor sets the key fields while underConstruction is true, so nothing is
		// written yet. assureStorage then runs save, which inserts the row because stored is still
		// false; data goes in as an empty string.
		obj.assureStorage();
		return obj;
	}

	public void removeByPrimaryKey(
		SpooledFileDataPK key
	) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		String pskey = "nl.quarara.spoolfilemanager.db.SpooledFileData.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" DELETE FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				// Builds DELETE FROM <prefix><table> WHERE jobName=? AND userName=? AND
				// jobNumber=? AND spooledFileNumber=?, using the mapped column names; this order
				// must match the parameter indexes bound below.
				sql.append(pmd.getFieldName("jobName",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("userName",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("jobNumber",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("spooledFileNumber",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			// Indexes 1 to 4 follow the column order of the WHERE clause; the two numbers are
			// bound as ints.
			prep.setString(1,key.getJobName());
			prep.setString(2,key.getUserName());
			prep.setInt(3,key.getJobNumber());
			prep.setInt(4,key.getSpooledFileNumber());
			int x = prep.executeUpdate();
			// Zero deleted rows means no row matches all four parts, and this is reported as
			// RemoveException.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
		}
		catch (SQLException e) {
			// JSQLException errors are rethrown without logging; other SQL errors are logged
			// first.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally {
			// Runs on success and on every exception, so the connection always goes back to the
			// provider.
			provider.returnConnection(dbc);
		}
	}
		
	public SpooledFileData findByPrimaryKey(
		SpooledFileDataPK key
	) throws Exception {
		ResultSet rs = null;
		try {
			// getResultSet has already moved to the first matching row, so getBusinessObject reads
			// that row directly.
			rs = getResultSet(key);
			return (SpooledFileData)getBusinessObject(rs);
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
	
	public ResultSet getResultSet(SpooledFileDataPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.SpooledFileData.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" SELECT *  FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				// Uses the same four-column WHERE clause as removeByPrimaryKey, but the statement
				// is cached under its own key.
				sql.append(pmd.getFieldName("jobName",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("userName",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("jobNumber",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("spooledFileNumber",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key.getJobName());
			prep.setString(2,key.getUserName());
			prep.setInt(3,key.getJobNumber());
			prep.setInt(4,key.getSpooledFileNumber());
			prep.executeQuery();
			rs = prep.getResultSet();
			// Copies the rows into a disconnected CachedRowSet, so they stay readable after the
			// connection is returned below.
			CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
			row.populate(rs);
			rs.close();
			rs = row;
			// An empty result, meaning no row matches all four key parts, becomes FinderException.
			if (!rs.next()) {
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e) {
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}		
		return rs;			
	}

	public ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	// Query implementation

	public Collection getCollection(
		Query query
	) throws Exception {
	    if (query == null) {
	        // With no query given, a default one is created from this manager with the arguments
	        // null, null and 1000.
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		// The cast requires any Query passed in to be a QueryImplementation; any other type fails
		// with ClassCastException.
		QueryImplementation queryImpl = (QueryImplementation)query;
		return (Collection)queryImpl.execute(this,(short) -1);
	}

	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		// Each row becomes one business object, in result order; an empty result gives an empty
		// list.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;

	}
	
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Object o = createBusinessObject(rs);
		// Returns whatever DBPersistenceManager.cache returns for the newly built object.
		return DBPersistenceManager.cache(o);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		// Reads all five columns from the current row and marks the object as stored, so later
		// setters run an update rather than an insert.
		return new SpooledFileData_Impl(dbd,rs);
	}
}
