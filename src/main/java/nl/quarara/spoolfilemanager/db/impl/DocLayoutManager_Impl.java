/*
 * Manages DocLayout records, each identified by four values (doctype, company, taalCode,
 * rappelnummer), for one database: it creates records, finds them by key, deletes them, runs bulk
 * updates and deletes, and turns query results into objects, lists, iterators or DOM nodes.
 * getInstance keeps one manager per DBData in a static table. Each SQL method gets a
 * ConnectionProvider from DBPersistenceManager and calls getDBMapping before pmd turns attribute
 * names into table and column names. It then borrows a connection and gives it back in a finally
 * block. Rows become objects through getBusinessObject, which first checks the shared cache under
 * a key that getCachedObjectByPrimaryKey builds in the same way. Static field metadata at the end
 * describes the five attributes to callers that read the ExecutableQuery and AttributeMeta
 * interfaces.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.ListIterator;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.AtomicDBTransaction;
import nl.quarara.jsql.BusinessObject_Impl;
import nl.quarara.jsql.Cache;
import nl.quarara.jsql.DBConfig;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;
import nl.quarara.jsql.Query;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.jsql.exception.FinderException;
import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.exception.RemoveException;
import nl.quarara.jsql.impl.ArrayListImpl;
import nl.quarara.jsql.impl.ListIteratorImpl;
import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.AttributeAccessor;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;
import nl.quarara.spoolfilemanager.db.DocLayout;
import nl.quarara.spoolfilemanager.db.DocLayoutDataBean;
import nl.quarara.spoolfilemanager.db.DocLayoutManager;
import nl.quarara.spoolfilemanager.db.DocLayoutPK;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DocLayoutManager_Impl extends BusinessObjectManager implements DocLayoutManager
{
	/***** SFM constants */
	private static final String APPLICATION = "sfm";
	/*****/

	private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
	private static AttributeAccessor generalAccessor = new AttributeAccessor();
	private static boolean verbose = Log.debug();
	/**
	 * Maps attribute names to table and column names for a given provider; all instances share it,
	 * and so does the static addBOFieldsToElement.
	 */
	private static PersistenceMetaData pmd = PersistenceMetaDataDocLayout.getInstance();
	/**
	 * One manager per DBData. Entries are added only in getInstance, under the class lock, and are
	 * never removed.
	 */
	private static Hashtable instances = new Hashtable();
	private DBData dbd = null;

	/**
	 * Private constructor; instances are obtained through getInstance.
	 */
	private DocLayoutManager_Impl (DBData dbData)
	{
		super();
		dbd = dbData;
	}

	public static DocLayoutManager getInstance()
	{
		// Uses the default DBData registered for APPLICATION.
		return getInstance(DBData.getDefaultDBData(APPLICATION));
	}

	public static synchronized DocLayoutManager getInstance(DBData dbd)
	{
		// Checked before the lookup because Hashtable.get throws NullPointerException on a null
		// key; this gives a clearer error instead.
		if(dbd == null)
		{
			throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
		}

		// The method is synchronized, so two callers cannot both miss and each create a manager
		// for the same DBData; a DBData is matched by the Hashtable's equals/hashCode comparison.
		DocLayoutManager_Impl inst = (DocLayoutManager_Impl)instances.get(dbd);

		if(inst == null)
		{
			inst = new DocLayoutManager_Impl(dbd);
			instances.put(dbd, inst);
		}

		return inst;
	}

	public DBData getDBData()
	{
		return dbd;
	}

	/**
	 * Creates a new DocLayout.
	 */
	public DocLayout create(DocLayoutDataBean bean) throws Exception
	{
		DocLayout_Impl impl = new DocLayout_Impl(dbd,bean);
		// assureStorage runs before the object is returned, so a failure there propagates and the
		// caller receives no object.
		impl.assureStorage();

		return impl;
	}

	public DocLayout create(
		String _doctype,
		String _company,
		int      _taalCode,
		int      _rappelnummer
	) throws Exception {
		DocLayout_Impl obj = new DocLayout_Impl(dbd, _doctype, _company, _taalCode, _rappelnummer);
		obj.assureStorage();
		return obj;
	}

	/**
	 * Reads the four key columns of the current row, looked up through provider-specific column
	 * names. The result of getDBMapping is discarded; the call comes first, as in every other
	 * method here that uses pmd.
	 */
	private DocLayoutPK getPK (ResultSet rs) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DocLayoutPK inst = new DocLayoutPK();
		inst.setDoctype(rs.getString(pmd.getFieldName("doctype",provider)));
		inst.setCompany(rs.getString(pmd.getFieldName("company",provider)));
		inst.setTaalCode(rs.getInt(pmd.getFieldName("TaalCode",provider)));
		inst.setRappelnummer(rs.getInt(pmd.getFieldName("Rappelnummer",provider)));
		return inst;
	}

	public DocLayout findOrCreate(
		DocLayoutPK key
	) throws Exception {
		DocLayout obj;
		try {
			// getResultSet throws FinderException when no row matches, and only that exception
			// leads to creation. For key (doctype "INV", company "X1", 1, 2) with no row, a new
			// record with those four values is created; any other failure propagates.
			obj = findByPrimaryKey(key);
		}
		catch (FinderException e)
		{
			obj = create(key.getDoctype(),key.getCompany(),key.getTaalCode(),key.getRappelnummer());
		}
		return obj;
	}

	/**
	 * Add a new record to the database with the parameter values.
	 */
	public void add(DocLayoutDataBean inst) throws Exception
	{
		DocLayout_Impl impl = new DocLayout_Impl(dbd,inst);
		impl.assureStorage();

	}

	public void removeByPrimaryKey(
		nl.quarara.spoolfilemanager.db.DocLayoutPK key
	) throws Exception {
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		// The cached object is looked up first because an AtomicDBTransaction hands out its update
		// connection for that object; the value may be null when it is not cached.
		DocLayout cachedObject = getCachedObjectByPrimaryKey(key);
		DBConnection dbc;
		
		if (provider instanceof AtomicDBTransaction) {
			dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
		}
		else {
			dbc = provider.getConnection();
		}
		// The prepared statement is stored on the connection under this key, so the DELETE text is
		// built only the first time a connection sees it.
		String pskey = "nl.quarara.spoolfilemanager.db.DocLayout.removeByPrimaryKey";
		try {
			PreparedStatement prep = dbc.getPreparedStatement(pskey);
			if (prep == null)
			{
				StringBuilder sql = new StringBuilder();
				sql.append(" DELETE FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider)).append(" WHERE ");
				sql.append(pmd.getFieldName("doctype",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("company",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("TaalCode",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("Rappelnummer",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			// Parameters bind in the same order as the WHERE columns: doctype, company, taalCode,
			// rappelnummer.
			prep.setString(1,key.getDoctype());
			prep.setString(2,key.getCompany());
			prep.setInt(3,key.getTaalCode());
			prep.setInt(4,key.getRappelnummer());
			int x = prep.executeUpdate();
			// A count of zero means no row had this key, so it raises RemoveException; the cache
			// entry is dropped only after a row was actually deleted.
			if (x == 0) {
				throw new RemoveException("Key not found");
			}
			if (cachedObject != null) {
				DBPersistenceManager.removeFromCache(cachedObject);
			}
		}
		catch (SQLException e) {
			// A JSQLException is rethrown without logging; any other SQLException is logged, then
			// rethrown.
			if (!(e instanceof JSQLException)) {
				Log.error(e.getMessage());
			}
			throw e;
		}
		finally {
			// The connection goes back to the provider on success and on any exception.
			provider.returnConnection(dbc);
		}
	}
		
	public nl.quarara.spoolfilemanager.db.DocLayout findByPrimaryKey(
		nl.quarara.spoolfilemanager.db.DocLayoutPK key
	) throws Exception {
		DocLayout docLayout = getCachedObjectByPrimaryKey(key);
		// A cache hit returns the shared instance without touching the database.
		if(docLayout != null) {
			return docLayout;
		}

		ResultSet rs = null;
		try {
			rs = getResultSet(key);
			// getResultSet has already moved to the one matching row, so getBusinessObject reads
			// that row directly.
			return (DocLayout)getBusinessObject(rs);
		}
		finally {
			if (rs != null) {
				try {
					rs.close();
				}
				catch (Exception e) {
					// A failure while closing is only logged, so it does not replace the returned
					// object or the exception already thrown.
					Log.error(e.getMessage());
				}
			}
		}
	}
	
	public ResultSet getResultSet(DocLayoutPK key) throws Exception {
		ResultSet rs = null;
		String pskey = "nl.quarara.spoolfilemanager.db.DocLayout.findByPrimaryKey1";
		DocLayout inst = null;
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
				sql.append(pmd.getFieldName("company",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("TaalCode",provider)).append("=?").append(" AND ");
				sql.append(pmd.getFieldName("Rappelnummer",provider)).append("=?");
				prep = dbc.getPreparedStatement(pskey, sql.toString());
			}
			prep.setString(1,key.getDoctype());
			prep.setString(2,key.getCompany());
			prep.setInt(3,key.getTaalCode());
			prep.setInt(4,key.getRappelnummer());
			// Uses the same column order and binding as removeByPrimaryKey, but selects every
			// column.
			prep.executeQuery();
			rs = prep.getResultSet();
			// The rows are copied into a CachedRowSet so the result still works after the
			// connection is returned in finally; the live ResultSet is closed at once.
			CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
			row.populate(rs);
			rs.close();
			rs = row;
			// When this succeeds, the returned set is already on the first row, so callers read it
			// without calling next again.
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

	public DocLayout getCachedObjectByPrimaryKey(DocLayoutPK key) throws Exception
	{	
		Cache cache = DBPersistenceManager.getCache();
		
		// With no cache configured, this returns null, and callers fall back to the database.
		if(cache == null){
			return null;
		}

		// The key is the prefix, the DB id, then the four key values joined with no separator. For
		// DB id "1", doctype "INV", company "X1", taalCode 1 and rappelnummer 2 it is
		// "83925626_1INVX112". It must match the key built in getBusinessObject, or an object
		// cached from a query is never found here.
		Object o = cache.get(
			new StringBuilder()
			.append("83925626_")
			.append(dbd.getDBId())
			.append(key.getDoctype())
			.append(key.getCompany())
			.append(key.getTaalCode())
			.append(key.getRappelnummer())
			.toString()
		);
		return (DocLayout)o;
	}

	public ConnectionProvider getConnectionProvider() throws Exception
	{
		return DBPersistenceManager.getConnectionProvider(dbd);
	}

	public PersistenceMetaData getPersistenceMetaData()
	{
		return pmd;
	}

	public int generalUpdate(String setClause, String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			StringBuilder update = new StringBuilder();
			update.append("UPDATE ").append(provider.getPrefix()).append(pmd.getTableName(provider));
			update.append(" SET ");
			// The SET and WHERE parts are joined with " WHERE " and translated together. For
			// setClause "layout='A'" and whereClause "rappelnummer=2", the translator receives
			// "layout='A' WHERE rappelnummer=2". The number of updated rows is returned.
			update.append(QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause,pmd,provider));
			return dbc.executeUpdate(update.toString());
		}
		catch (SQLException e) {
			// Unlike the key-based methods, this logs every SQLException before rethrowing it.
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}
	}

	public int generalDelete(String whereClause) throws Exception
	{
		ConnectionProvider provider = getConnectionProvider();
		provider.getDBMapping();

		DBConnection dbc = provider.getConnection();
		try {
			StringBuilder delete = new StringBuilder();
			delete.append("DELETE FROM ").append(provider.getPrefix()).append(pmd.getTableName(provider));
			delete.append(" WHERE ");
			// Only the WHERE part is translated; the number of deleted rows is returned.
			delete.append(QueryTranslator.translateObjectQuery(whereClause,pmd,provider));
			return dbc.executeUpdate(delete.toString());		
		}
		catch (SQLException e) {
			Log.error(e.getMessage());
			throw e;
		}
		finally {
			provider.returnConnection(dbc);
		}		
	}

	// Query implementation

	public DocLayout getFirstObject(
		Query query
	) throws Exception {
	    // A null query is replaced by a fresh one from QueryFactory.
	    if (query == null) {
	        query = QueryFactory.create();
	    }

		// The caller's limit is saved, set to 1 for this call, and restored in finally, so a query
		// passed in keeps its own limit afterwards.
		int prevMax = query.getMaxObjects();
		query.setMaxObjects(1);
		try {
			// Each public query method passes its own code (0 here, then -1 to -5) and casts the
			// result to the matching type; this one expects a single DocLayout.
			return (DocLayout)((QueryImplementation)query).execute(this,(short) 0);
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
	        // A null query is replaced by one built for this manager with the value 1000; the same
	        // default is used by the other public query methods below.
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (Collection)queryImpl.execute(this,(short) -1);
	}
	
	public ListIterator getListIterator(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ListIterator)queryImpl.execute(this,(short) -2);
	}

	public org.w3c.dom.Document getDocument(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (Document)queryImpl.execute(this,(short) -3);
	}

	public org.w3c.dom.DocumentFragment getDocumentFragment(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (DocumentFragment)queryImpl.execute(this,(short) -4);
	}
	
	public java.util.ArrayList getDocumentFragmentArrayList(
		Query query
	) throws Exception {
	    if (query == null) {
	        query = QueryFactory.create(this, null, null, 1000);
	    }

		QueryImplementation queryImpl = (QueryImplementation)query;
		return (ArrayList)queryImpl.execute(this,(short) -5);
	}

	protected java.util.Collection getCollection(ResultSet rs) throws Exception
	{
		// Each row goes through getBusinessObject, so cached instances are reused; an empty result
		// gives an empty list.
		ArrayListImpl impl = new ArrayListImpl();
		while (rs.next()) {
			impl.add(getBusinessObject(rs));
		}
		return impl;

	}
	
	protected org.w3c.dom.Document getDocument(ResultSet resultSet) throws Exception
	{
		// The document root is "data", and each row adds one "doclayout" child.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}
		
	protected org.w3c.dom.DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
	{
		// The fragment belongs to a new document but is not attached to it; its children are the
		// "doclayout" elements.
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
		// Each row gets its own fragment with one "doclayout" element. All fragments share one
		// owner document, so they can be imported together.
		while (resultSet.next())
		{
			documentFragment = document.createDocumentFragment();
			rec = documentFragment.appendChild(document.createElement("doclayout"));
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
		// The pointer is set to 0 after all rows are added, so the iterator starts at the first
		// object.
		impl.pointer = 0;
		return impl;
	}

	protected Object getBusinessObject(ResultSet rs) throws Exception
	{
		Cache cache = DBPersistenceManager.getCache();
		if(cache != null)
		{
			ConnectionProvider provider = getConnectionProvider();
			// Built from the row's raw column values in the same order and format as
			// getCachedObjectByPrimaryKey, so one record maps to one cache entry whichever path
			// loads it.
			Object o = cache.get(
				new StringBuilder()
				.append("83925626_")
				.append(dbd.getDBId())
				.append(rs.getObject(pmd.getFieldName("doctype",provider)))
				.append(rs.getObject(pmd.getFieldName("company",provider)))
				.append(rs.getObject(pmd.getFieldName("TaalCode",provider)))
				.append(rs.getObject(pmd.getFieldName("Rappelnummer",provider)))
				.toString()
			);
			if(o != null)
			{
				return o;
			}
		}
		// On a miss, a new DocLayout_Impl is built from the current row. The value
		// DBPersistenceManager.cache returns is what the caller receives, not necessarily the
		// object just built.
		Object o = createBusinessObject(rs);
		return DBPersistenceManager.cache(o);
	}

	private Object createBusinessObject(ResultSet rs) throws Exception
	{
		return new DocLayout_Impl(dbd,rs);
	}

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
	{
		Document doc = root.getOwnerDocument();
		Node rec;
		
		// Reads every row left in the result set, so the set is used up when this returns.
		while (rs.next()) {
			rec = root.appendChild(doc.createElement("doclayout"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
	{
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
		Object o = null;
		String s = null;
		// A column becomes a child element only when its value is non-null and not blank after
		// trimming. Text columns are wrapped in CDATA, and numbers become plain text, so taalCode
		// 0 gives "0" and a layout of spaces is left out.
		if((s = rs.getString(pmd.getFieldName("doctype",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("doctype")).appendChild(doc.createCDATASection(s));
		}
		if((s = rs.getString(pmd.getFieldName("company",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("company")).appendChild(doc.createCDATASection(s));
		}
		if((o = rs.getObject(pmd.getFieldName("TaalCode",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("taalcode")).appendChild(doc.createTextNode(s));
		}
		if((o = rs.getObject(pmd.getFieldName("Rappelnummer",provider))) != null && (s = String.valueOf(o).trim()).length() > 0) {
			rec.appendChild(doc.createElement("rappelnummer")).appendChild(doc.createTextNode(s));
		}
		if((s = rs.getString(pmd.getFieldName("Layout",provider))) != null && (s = s.trim()).length() > 0) {
			rec.appendChild(doc.createElement("layout")).appendChild(doc.createCDATASection(s));
		}
	}

	// MetaData implementation 	
	public ExecutableQuery getExecutableQuery() {
		return QueryFactory.create(this);
	}
	
	/**
	 * Names of the key attributes, in the order the key columns are bound in the SQL above.
	 */
	final static String[] keys = 
	{
		"doctype",
		"company",
		"taalCode",
		"rappelnummer",
	};
	public String[] getKeyNames() {
		return keys;
	}

	/**
	 * Field metadata passed by position as labelled: the key numbers taalCode (size 2) and
	 * rappelnummer (size 1) are mandatory with default "0", while doctype, company and layout are
	 * optional text.
	 */
	final static AttributeMeta[] attributes = 
	{
		new FieldMetaImpl(
			"doctype",//String aName,
			"txt-doctype",//String aTextKey,
			"txt-doctype-short",//String aTextKeyShort,
			"txt-doctype-description",//String aTextKeyDescription,
			"text",//String aType,
			String.class,//Class aJavaType,
			50,//int aSize,
			0,//int aScale,
			null,//String aDefaultValue,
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
			"company",//String aName,
			"txt-company",//String aTextKey,
			"txt-company-short",//String aTextKeyShort,
			"txt-company-description",//String aTextKeyDescription,
			"text",//String aType,
			String.class,//Class aJavaType,
			6,//int aSize,
			0,//int aScale,
			null,//String aDefaultValue,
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
			"taalCode",//String aName,
			"txt-taal-code",//String aTextKey,
			"txt-taal-code-short",//String aTextKeyShort,
			"txt-taal-code-description",//String aTextKeyDescription,
			"number",//String aType,
			int.class,//Class aJavaType,
			2,//int aSize,
			0,//int aScale,
			"0",//String aDefaultValue,
			"false",//String aUpdateable,
			"false",//String aExportable,
			"",//String aImportable,
			"",//String aAlignment,
			true,//boolean aMandatory,
			false,//boolean aSignificant,
			null,//AttributeList aValues,
			null//AttributeAccess aAccess
		),
		new FieldMetaImpl(
			"rappelnummer",//String aName,
			"txt-rappelnummer",//String aTextKey,
			"txt-rappelnummer-short",//String aTextKeyShort,
			"txt-rappelnummer-description",//String aTextKeyDescription,
			"number",//String aType,
			int.class,//Class aJavaType,
			1,//int aSize,
			0,//int aScale,
			"0",//String aDefaultValue,
			"false",//String aUpdateable,
			"false",//String aExportable,
			"",//String aImportable,
			"",//String aAlignment,
			true,//boolean aMandatory,
			false,//boolean aSignificant,
			null,//AttributeList aValues,
			null//AttributeAccess aAccess
		),
		new FieldMetaImpl(
			"layout",//String aName,
			"txt-layout",//String aTextKey,
			"txt-layout-short",//String aTextKeyShort,
			"txt-layout-description",//String aTextKeyDescription,
			"text",//String aType,
			String.class,//Class aJavaType,
			50,//int aSize,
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
	};
	public AttributeMeta[] getAttributes()
	{
		return attributes;
	}

	public Class getClassType() {
		return DocLayout.class;
	}

	public String getNameField() {
		// rappelnummer serves as both the name field and the description field.
		return "rappelnummer";
	}
	public String getDescriptionField() {
		return "rappelnummer";
	}

	public String getTextKey() 
	{
		return "txt-doc-layout";
	}
	public String getTextKeyShort() 
	{
		return "txt-doc-layout-short";
	}
	public String getTextKeyDescription() 
	{
		return "txt-doc-layout-description";
	}

	public AttributeMeta getAttribute(String name) 
	{
		// Searches by exact, case-sensitive name, so "taalCode" matches but "TaalCode" does not; a
		// null or unknown name returns null.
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
