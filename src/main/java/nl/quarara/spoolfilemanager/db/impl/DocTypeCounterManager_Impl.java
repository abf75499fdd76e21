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
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.DocTypeCounter;
import nl.quarara.spoolfilemanager.db.DocTypeCounterManager;
import nl.quarara.spoolfilemanager.db.DocTypeCounterPK;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocTypeCounterManager_Impl extends BusinessObjectManager implements DocTypeCounterManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static PersistenceMetaData pmd = PersistenceMetaDataDocTypeCounter.getInstance();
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

	public static DocTypeCounterManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		DocTypeCounterManager_Impl inst = (DocTypeCounterManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new DocTypeCounterManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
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
			obj = create(key.getDoctype(),key.getDate());
		}
		return obj;
	}

	public DocTypeCounter findByPrimaryKey(
		DocTypeCounterPK key
	) throws Exception {
		DocTypeCounter docTypeCounter = getCachedObjectByPrimaryKey(key);
		if(docTypeCounter != null) {
			return docTypeCounter;
		}

		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			return (DocTypeCounter)getBusinessObject(rs);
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
	
	public ResultSet getResultSet(DocTypeCounterPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.DocTypeCounter.findByPrimaryKey1";
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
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
			prep.setDate(2,new java.sql.Date(key.getDate().getTime()));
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

	public DocTypeCounter getCachedObjectByPrimaryKey(DocTypeCounterPK key) throws Exception
	{	
		Cache cache = DBPersistenceManager.getCache();
		
		if(cache == null){
			return null;
		}

		Object o = cache.get(
			new StringBuilder()
			.append("1267096081_")
			.append(dbd.getDBId())
			.append(key.getDoctype())
			.append(new java.sql.Date(key.getDate().getTime()))
			.toString()
		);
		return (DocTypeCounter)o;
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
			rec = documentFragment.appendChild(document.createElement("doctypecounter"));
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
				.append("1267096081_")
				.append(dbd.getDBId())
				.append(rs.getObject(pmd.getFieldName("doctype",provider)))
				.append(rs.getObject(pmd.getFieldName("date",provider)))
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
		return new DocTypeCounter_Impl(dbd,rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		Node rec;
		
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("doctypecounter"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		if((s = rs.getString(pmd.getFieldName("doctype",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("doctype")).appendChild(doc.createCDATASection(s));
		}
		if((o = rs.getObject(pmd.getFieldName("date",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("date")).appendChild(doc.createTextNode(s));
		}
		if((o = rs.getObject(pmd.getFieldName("counter",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("counter")).appendChild(doc.createTextNode(s));
		}
	}
}
