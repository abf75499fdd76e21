package nl.quarara.spoolfilemanager.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperDataBean;
import nl.quarara.spoolfilemanager.db.LetterPaperManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LetterPaperManager_Impl extends BusinessObjectManager implements LetterPaperManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static PersistenceMetaData pmd = PersistenceMetaDataLetterPaper.getInstance();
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

	public static LetterPaperManager getInstance(DBData dbd)
	{
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		LetterPaperManager_Impl inst = (LetterPaperManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new LetterPaperManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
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

		LetterPaper cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		}
		else {
			dbc = provider.getConnection();
		}
		String pskey = "nl.quarara.spoolfilemanager.db.LetterPaper.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" DELETE FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				sql.append(pmd.getFieldName("name",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key);
			int x = prep.executeUpdate();
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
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
	}
		
	public LetterPaper findByPrimaryKey(
		String key
	) throws Exception {
		LetterPaper letterPaper = getCachedObjectByPrimaryKey(key);
		if(letterPaper != null) {
			return letterPaper;
		}

		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			return (LetterPaper)getBusinessObject(rs);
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

	public LetterPaper getCachedObjectByPrimaryKey(String key) throws Exception
	{	
		Cache cache = DBPersistenceManager.getCache();
		
		if(cache == null){
			return null;
		}

		Object o = cache.get(
			new StringBuilder()
			.append("-1121026306_")
			.append(dbd.getDBId())
			.append(key)
			.toString()
		);
		return (LetterPaper)o;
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
			rec = documentFragment.appendChild(document.createElement("letterpaper"));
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
				.append("-1121026306_")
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
		return new LetterPaper_Impl(dbd,rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		Node rec;
		
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("letterpaper"));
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
		if((o = rs.getObject(pmd.getFieldName("landscape",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("landscape")).appendChild(doc.createTextNode(s));
		}
		if((o = rs.getObject(pmd.getFieldName("letter",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("letter")).appendChild(doc.createTextNode(s));
		}
	}

	// MetaData implementation 	
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	final static String[] keys = 
	{
		"name",
	};
	public String[] getKeyNames() {
		return keys;
	}

	final static AttributeMeta[] attributes = 
	{
		new FieldMetaImpl(
			"name",//String aName,
			"txt-name",//String aTextKey,
			"txt-name-short",//String aTextKeyShort,
			"txt-name-description",//String aTextKeyDescription,
			"text",//String aType,
			String.class,//Class aJavaType,
			255,//int aSize,
			0,//int aScale,
			null,//String aDefaultValue,
			"false",//String aUpdateable,
			"false",//String aExportable,
			"false",//String aImportable,
			"mixed",//String aAlignment,
			false,//boolean aMandatory,
			false,//boolean aSignificant,
			null,//AttributeList aValues,
			null//AttributeAccess aAccess
		),
		new FieldMetaImpl(
			"landscape",//String aName,
			"txt-landscape",//String aTextKey,
			"txt-landscape-short",//String aTextKeyShort,
			"txt-landscape-description",//String aTextKeyDescription,
			"boolean",//String aType,
			boolean.class,//Class aJavaType,
			0,//int aSize,
			0,//int aScale,
			"false",//String aDefaultValue,
			"false",//String aUpdateable,
			"false",//String aExportable,
			"false",//String aImportable,
			"",//String aAlignment,
			false,//boolean aMandatory,
			false,//boolean aSignificant,
			null,//AttributeList aValues,
			null//AttributeAccess aAccess
		),
		new FieldMetaImpl(
			"letter",//String aName,
			"txt-letter",//String aTextKey,
			"txt-letter-short",//String aTextKeyShort,
			"txt-letter-description",//String aTextKeyDescription,
			"boolean",//String aType,
			boolean.class,//Class aJavaType,
			0,//int aSize,
			0,//int aScale,
			"false",//String aDefaultValue,
			"false",//String aUpdateable,
			"false",//String aExportable,
			"false",//String aImportable,
			"",//String aAlignment,
			false,//boolean aMandatory,
			false,//boolean aSignificant,
			null,//AttributeList aValues,
			null//AttributeAccess aAccess
		),
	};
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	public Class getClassType() {
		return LetterPaper.class;
	}

	public String getNameField() {
		return "name";
	}
	public String getDescriptionField() {
		return "name";
	}

	public String getTextKey() 
	{
		return "txt-letter-paper";
	}
	public String getTextKeyShort() 
	{
		return "txt-letter-paper-short";
	}
	public String getTextKeyDescription() 
	{
		return "txt-letter-paper-description";
	}

	public AttributeMeta getAttribute(String name) 
	{
		if (attributes == null || name == null) 
		{
			return null;
		}
		for (int i = 0; i < attributes.length; i++) 
		{
			if (name.equals(attributes[i].getName())) {
				return attributes[i];
			}
		}
		return null;
	}
}
