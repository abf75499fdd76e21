/*
 * Keeps one manager per DBData and turns LetterPaper rows, keyed on the name column, into business
 * objects. Creation builds a LetterPaper_Impl and calls assureStorage on it. Lookup and removal
 * build their SQL from the shared PersistenceMetaDataLetterPaper, cache the prepared statement on
 * the connection under a fixed key, and hand the connection back to the provider in a finally
 * block. Rows read by a lookup are copied into a CachedRowSet, so they stay readable after the
 * connection is returned. Each row becomes an object through getBusinessObject, which passes it
 * through DBPersistenceManager.cache.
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
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManager;
import nl.quarara.vegas.ExecutableQuery;

public class LetterPaperManager_Impl extends BusinessObjectManager implements LetterPaperManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static PersistenceMetaData pmd = PersistenceMetaDataLetterPaper.getInstance();
	/**
	 * Maps each DBData to its manager; it is filled only inside the synchronized getInstance, so
	 * two threads asking for the same DBData get the same instance.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd = null;

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private LetterPaperManager_Impl (DBData dbData)
	{
		super();
		dbd = dbData;
	}

	public static LetterPaperManager getInstance()
	{
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static synchronized LetterPaperManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// The DBData itself is the map key, so reuse depends on its equals and hashCode.
		LetterPaperManager_Impl inst = (LetterPaperManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new LetterPaperManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	/**
	 * Creates a new LetterPaper.
	 */
	public LetterPaper create(LetterPaperDataBean bean) throws Exception
	{
		LetterPaper_Impl impl = new LetterPaper_Impl(dbd,bean);
		impl.assureStorage();

		return impl;
	}

	public LetterPaper create(
		String _name
	) throws Exception {
		LetterPaper_Impl obj = new LetterPaper_Impl(dbd, _name);
		obj.assureStorage();
		return obj;
	}

	public void removeByPrimaryKey(
		String key
	) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		String pskey = "nl.quarara.spoolfilemanager.db.LetterPaper.removeByPrimaryKey";
		try {
			// Each connection keeps prepared statements by key; the DELETE is built only the first
			// time this connection is asked for it and is reused afterwards.
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				// Gives SQL of the form DELETE FROM <prefix><table> WHERE <name column>=?, with
				// the table and column names resolved through the provider.
				sql.append(" DELETE FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				sql.append(pmd.getFieldName("name",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key);
			int x = prep.executeUpdate();
			// Zero affected rows means no LetterPaper has this name, and this is reported as
			// RemoveException rather than ignored.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
		}
		catch (SQLException e) {
			// JSQLException errors are rethrown without logging; other SQL errors are logged
			// first, and every one is rethrown unchanged.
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
		
	public LetterPaper findByPrimaryKey(
		String key
	) throws Exception {
		ResultSet rs = null;
		try {
			// getResultSet has already moved to the first matching row, so getBusinessObject reads
			// that row without calling next.
			rs = getResultSet(key);
			return (LetterPaper)getBusinessObject(rs);
		}
		finally {
			// rs stays null when getResultSet throws; a failure to close is only logged, so it
			// cannot replace the returned object or the original exception.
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
		String pskey = "nl.quarara.spoolfilemanager.db.LetterPaper.findByPrimaryKey1";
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
			// Copies the rows into a disconnected CachedRowSet, so the result stays readable after
			// the connection is returned in the finally block.
			CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
			row.populate(rs);
			rs.close();
			rs = row;
			// Moves to the first row; an empty result, meaning no row with this name, becomes
			// FinderException.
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
		// The returned set is already on its first row.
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
		return new LetterPaper_Impl(dbd,rs);
	}

	// MetaData implementation 	
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	public String getNameField() {
		return "name";
	}
	/**
	 * Both the name and the description of a LetterPaper come from its name column.
	 */
	public String getDescriptionField() {
		return "name";
	}
}
