/*
 * Gives access to stored ApplicationSetting rows, with one manager per DBData held in a shared
 * table. findByPrimaryKey runs a prepared SELECT on the name column and copies the rows into a
 * CachedRowSet so the connection can be returned at once. It then builds an
 * ApplicationSetting_Impl from the first row and passes it through DBPersistenceManager.cache.
 * findOrCreate falls back to create when the lookup throws FinderException, and create writes the
 * row immediately. Query-based reads pass this manager to QueryImplementation.execute.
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
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.ApplicationSetting;
import nl.quarara.spoolfilemanager.db.ApplicationSettingManager;

public class ApplicationSettingManager_Impl extends BusinessObjectManager implements ApplicationSettingManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static PersistenceMetaData pmd = PersistenceMetaDataApplicationSetting.getInstance();
	/**
	 * Keyed by DBData, so each database gets its own manager; every read and write of this table
	 * happens inside the synchronized getInstance.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd = null;

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private ApplicationSettingManager_Impl (DBData dbData)
	{
		super();
		dbd = dbData;
	}

	public static ApplicationSettingManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static synchronized ApplicationSettingManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// The lookup and the put run under one lock, so two threads asking for the same DBData
		// cannot end up with two managers.
		ApplicationSettingManager_Impl inst = (ApplicationSettingManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new ApplicationSettingManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public ApplicationSetting create(
		String _name
	) throws Exception {
		ApplicationSetting_Impl obj = new ApplicationSetting_Impl(dbd, _name);
		// A new object is not yet stored, so assureStorage leads to save, which inserts the row
		// before the object is returned.
		obj.assureStorage();
		return obj;
	}

	public ApplicationSetting findOrCreate(
		String key
	) throws Exception {
		ApplicationSetting obj;
		try {
			// Only FinderException, meaning no row for the key, triggers creation; any other
			// failure reaches the caller.
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			obj = create(key);
		}
		return obj;
	}

	public ApplicationSetting findByPrimaryKey(
		String key
	) throws Exception {
		ResultSet rs = null;
		try {
			// getResultSet has already moved the cursor onto the first matching row, so
			// getBusinessObject reads that row without calling next.
			rs = getResultSet(key);
			return (ApplicationSetting)getBusinessObject(rs);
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
	
	public ResultSet getResultSet(String key) throws Exception {
		ResultSet rs = null;
		// The key identifies a prepared statement cached per connection; the SQL text is built
		// only when this connection has none under that key.
		String pskey = "nl.quarara.spoolfilemanager.db.ApplicationSetting.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" SELECT *  FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				sql.append(pmd.getFieldName("name",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key);
			prep.executeQuery();
			rs = prep.getResultSet();
			// Copying into a CachedRowSet lets the driver result set be closed and the connection
			// returned in finally while the caller still reads the data.
			CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
			row.populate(rs);
			rs.close();
			rs = row;
			// An empty result becomes FinderException; otherwise the cursor stays on the first
			// row.
			if (!rs.next()) {
				throw new FinderException("Key not found");
			}
		}
		catch (SQLException e) {
			// Only SQLExceptions are caught here; JSQL exceptions among them are rethrown without
			// being logged.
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

	public ApplicationSetting getFirstObject(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create();
	    }

		// The caller's limit is saved and restored in finally, so a shared Query keeps its own
		// setting even when execute throws.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			return (ApplicationSetting)((QueryImplementation)query).execute(this,(short) 0);
		}
		catch (Exception e) {
			throw e;
		}
		finally {
			query.setMaxObjects(prevMax);
		}		
	}

	public Collection getCollection(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (Collection)queryImpl.execute(this,(short) -1);
	}

	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		// Reads from the cursor's current position onward, so rows the cursor has already passed
		// are not included.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;

	}
	
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Object o = createBusinessObject(rs);
		// The object returned by DBPersistenceManager.cache is handed back in place of o.
		return DBPersistenceManager.cache(o);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new ApplicationSetting_Impl(dbd,rs);
	}
}
