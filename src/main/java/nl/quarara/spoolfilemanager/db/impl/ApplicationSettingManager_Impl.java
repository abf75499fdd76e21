package nl.quarara.spoolfilemanager.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.ApplicationSetting;
import nl.quarara.spoolfilemanager.db.ApplicationSettingManager;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApplicationSettingManager_Impl extends BusinessObjectManager implements ApplicationSettingManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static PersistenceMetaData pmd = PersistenceMetaDataApplicationSetting.getInstance();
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

	public static ApplicationSettingManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		ApplicationSettingManager_Impl inst = (ApplicationSettingManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new ApplicationSettingManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
	}

	public ApplicationSetting create(
		String _name
	) throws Exception {
		ApplicationSetting_Impl obj = new ApplicationSetting_Impl(dbd, _name);
		obj.assureStorage();
		return obj;
	}

	public ApplicationSetting findOrCreate(
		String key
	) throws Exception {
		ApplicationSetting obj;
		try {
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
		ApplicationSetting applicationSetting = getCachedObjectByPrimaryKey(key);
		if(applicationSetting != null) {
			return applicationSetting;
		}

		ResultSet rs = null;
		try {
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

	public ApplicationSetting getCachedObjectByPrimaryKey(String key) throws Exception
	{	
		Cache cache = DBPersistenceManager.getCache();
		
		if(cache == null){
			return null;
		}

		Object o = cache.get(
			new StringBuilder()
			.append("326413415_")
			.append(dbd.getDBId())
			.append(key)
			.toString()
		);
		return (ApplicationSetting)o;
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
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;

	}
	
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
		
	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment = document.createDocumentFragment();

		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

	protected java.util.ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		
		Document document = domImplementation.createDocument("", "data", null);
		DocumentFragment documentFragment;
		Node rec;
		ArrayListImpl impl = new ArrayListImpl();
		while (resultSet.next())
		{
			documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("applicationsetting"));
			addBOFieldsToElement(resultSet, rec, provider);
			impl.add(documentFragment);
		}
		return impl;
	}

	protected ListIterator getListIterator(
		ResultSet rs
	) throws Exception {
		ListIteratorImpl impl = new ListIteratorImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if(cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			Object o = cache.get(
				new StringBuilder()
				.append("326413415_")
				.append(dbd.getDBId())
				.append(rs.getObject(pmd.getFieldName("name",provider)))
				.toString()
			);
			if(o != null)
			{
				return o;
			}
		}
		Object o = createBusinessObject(rs);
		return DBPersistenceManager.cache(o);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new ApplicationSetting_Impl(dbd,rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		Node rec;
		
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("applicationsetting"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if((s = rs.getString(pmd.getFieldName("name",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("name")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("settingValue",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("settingvalue")).appendChild(doc.createCDATASection(s));
		}
	}
}
