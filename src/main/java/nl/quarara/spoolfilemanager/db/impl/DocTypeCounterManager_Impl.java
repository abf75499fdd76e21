/*
 * Manages DocTypeCounter rows keyed by document type and date: one manager per DBData, lookup of
 * one row by its two-column key, and creation of a missing row through findOrCreate. A lookup
 * builds its SELECT lazily and caches it on the connection under a fixed key. It then copies the
 * result into a CachedRowSet so the connection can be returned at once, and turns the current row
 * into a DocTypeCounter_Impl that goes through DBPersistenceManager.cache. New counters are built
 * by DocTypeCounter_Impl and written with assureStorage, which inserts the row.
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
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocTypeCounter;
import nl.quarara.spoolfilemanager.db.DocTypeCounterManager;
import nl.quarara.spoolfilemanager.db.DocTypeCounterPK;

public class DocTypeCounterManager_Impl extends BusinessObjectManager implements DocTypeCounterManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static PersistenceMetaData pmd = PersistenceMetaDataDocTypeCounter.getInstance();
	/**
	 * Maps each DBData to its manager; only read and written inside the synchronized getInstance.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd = null;

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private DocTypeCounterManager_Impl (DBData dbData)
	{
		super();
		dbd = dbData;
	}

	public static DocTypeCounterManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static synchronized DocTypeCounterManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// Synchronized so two threads asking for the same DBData share one manager instead of each
		// creating one.
		DocTypeCounterManager_Impl inst = (DocTypeCounterManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new DocTypeCounterManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DocTypeCounter create(
		String _doctype,
		java.util.Date _date
	) throws Exception {
		DocTypeCounter_Impl obj = new DocTypeCounter_Impl(dbd, _doctype, _date);
		obj.assureStorage();
		return obj;
	}

	public DocTypeCounter findOrCreate(
		DocTypeCounterPK key
	) throws Exception {
		DocTypeCounter obj;
		try {
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			// Only a missing key leads here; other exceptions from the lookup propagate. The new
			// row starts with counter 0, because DocTypeCounter_Impl resets counter before setting
			// the key fields.
			obj = create(key.getDoctype(),key.getDate());
		}
		return obj;
	}

	public DocTypeCounter findByPrimaryKey(
		DocTypeCounterPK key
	) throws Exception {
		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			// getResultSet leaves the cursor on the first matching row, so the object is built
			// from that row.
			return (DocTypeCounter)getBusinessObject(rs);
		}
		finally {
			if (rs != null) {
				try {
					// A close failure is only logged, so it cannot replace the returned object or
					// the lookup's own exception.
					rs.close();
				}
				catch (Exception e) {
					Log.error(e.getMessage());
				}
			}
		}
	}
	
	public ResultSet getResultSet(DocTypeCounterPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.DocTypeCounter.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			// Statements are cached per connection under pskey, so the SQL is built only the first
			// time a connection runs this lookup.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" SELECT *  FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				sql.append(pmd.getFieldName("doctype",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("date",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key.getDoctype());
			// The java.util.Date key is bound as a java.sql.Date built from its milliseconds.
			prep.setDate(2,new java.sql.Date(key.getDate().getTime()));
			prep.executeQuery();
			rs = prep.getResultSet();
			// Copying the rows into a CachedRowSet keeps them readable after finally returns the
			// connection to the provider.
			CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
			row.populate(rs);
			rs.close();
			rs = row;
			// Moves to the first row, where callers read; an empty result becomes FinderException,
			// which findOrCreate relies on.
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

	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		ArrayListImpl impl = new ArrayListImpl();
		// Reads from the row after the current cursor position onward.
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;

	}
	
	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Object o = createBusinessObject(rs);
		return DBPersistenceManager.cache(o);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new DocTypeCounter_Impl(dbd,rs);
	}
}
