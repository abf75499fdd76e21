/*
 * Stores, loads, deletes and queries DocumentLog rows, and renders them as business objects or as
 * DOM XML. Each DBData gets one manager, which resolves table and column names through the shared
 * persistence metadata and takes connections from that database's provider. Single-key reads check
 * the shared object cache before they query. Every row turned into an object is put into that
 * cache, and deleting by key takes the object back out. Query-driven reads pass a result-shape
 * code to the query implementation, which decides whether rows come back as objects, an iterator,
 * a DOM document, one fragment, or one fragment per row.
 */
package nl.quarara.spoolfilemanager.db.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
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
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The Manager class for <code>DocumentLog</code>.
 */
public class DocumentLogManager_Impl extends BusinessObjectManager
        implements DocumentLogManager {

    /**
     * Application key that the no-argument getInstance uses to look up the default DBData, so
     * callers without their own DBData share one manager.
     */
    private static final String APPLICATION = "sfm";

    ////////////////////////////////////////////////////////// 
    // STATIC FIELDS 
    ////////////////////////////////////////////////////////// 
    private static DOMImplementation domImplementation
        = DBConfig.getDOMImplementation();

    /**
     * One accessor instance is held at class level and shared by all managers of this type.
     */
    private static AttributeAccessor generalAccessor
        = new AttributeAccessor();

    private static boolean verbose = Log.debug();

    /**
     * Metadata that maps object field names such as "objId" to the real table and column names for
     * a given ConnectionProvider; every SQL string built here goes through it.
     */
    private static PersistenceMetaData pmd
        = PersistenceMetaDataDocumentLog.getInstance();

  /**
   * Registry of managers keyed by DBData, so lookups depend on DBData's equals and hashCode.
   * Writes are only done from the synchronized getInstance, so each DBData gets exactly one
   * manager.
   */
  private static Hashtable instances = new Hashtable();
  
  public static DocumentLogManager getInstance()
  {
  	// The default DBData for this application is looked up on every call; the instance itself
  	// comes from the registry below.
  	return getInstance(DBData.getDefaultDBData(APPLICATION));
  }

  /**
   * Synchronized so that two threads asking for the same DBData cannot each create and register
   * their own manager.
   */
  public static synchronized DocumentLogManager getInstance(DBData dbData)
  {
  	if (dbData == null)
  	{
  		throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
  	}
    DocumentLogManager_Impl inst 
    = (DocumentLogManager_Impl)instances.get(dbData);
    // First request for this DBData: create the manager and remember it, so later calls return the
    // same object with the same dbd.
    if (inst == null)
    {
      inst = new DocumentLogManager_Impl(dbData);
      instances.put(dbData, inst);
    }
    return inst;
    }

  ////////////////////////////////////////////////////////// 
  //  FIELDS 
  ////////////////////////////////////////////////////////// 
    private DBData dbd;

    ////////////////////////////////////////////////////////// 
    //  CONSTRUCTORS 
    ////////////////////////////////////////////////////////// 
    private DocumentLogManager_Impl(DBData dbData)
    {
		// The DBData fixes which connection provider, cache key prefix and DocumentLog_Impl
		// storage this manager uses for its whole life.
		dbd = dbData;
    }

	public DBData getDBData()
	{
		return dbd;
	}

    @Override
    public DocumentLog create(DocumentLogDataBean bean) 
            throws Exception
    {
        // The bean's values are copied into a new object for this database, and assureStorage is
        // called before the object is handed out, so a caller never receives an unstored instance.
        DocumentLog_Impl impl = new DocumentLog_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }
    
    @Override
    public DocumentLog create() 
            throws Exception
    {
        // Same as the bean version but starts from an empty object; storage is still ensured
        // before returning.
        DocumentLog_Impl obj = new DocumentLog_Impl(dbd);
        obj.assureStorage();
        return obj;
    }
    
    /**
     * Reads the objId column of the current row as a Long; rs must already be on a row, and the
     * column name is resolved per provider, not hard-coded.
     */
    private java.lang.Long getPK(ResultSet rs)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        return new java.lang.Long(rs.getLong(pmd.getFieldName("objId", provider)));
    }
    
    @Override
    public void add(DocumentLogDataBean inst)
            throws Exception 
    {
        // Unlike create, the stored object is not returned, so a caller that needs it must look it
        // up again by key.
        DocumentLog_Impl impl = new DocumentLog_Impl(dbd, inst);
        impl.assureStorage();
    }

	  /**
	   * Remove the <code>DocumentLog</code> by the given PK.
     * @param _objId primary key field. 
	   * @throws RemoveException when key is not found in database
	   */
    public void removeByPrimaryKey(java.lang.Long _objId)
            throws Exception
    {
        // Unboxes the key and delegates, so _objId must not be null here.
        removeByPrimaryKey(_objId.longValue());
    }

	  /**
	   * Remove the <code>DocumentLog</code> by the given PK.
     * @param _objId primary key field. 
	   * @throws RemoveException when key is not found in database
	   */
    @Override
    public void removeByPrimaryKey(long _objId)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        // The cached object is looked up first because it is needed twice: to ask a transaction
        // for an update connection tied to it, and to evict it after a successful delete.
        DocumentLog cachedObject = getCachedObjectByPrimaryKey(_objId);
        DBConnection dbc;
        // Inside an atomic transaction the connection must come from the transaction so the delete
        // joins it; otherwise any pooled connection is used.
        if(provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction) provider).getConnectionForUpdate((BusinessObject_Impl) cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }
        // This string names the prepared statement in the connection's statement store; it must
        // stay distinct from the select key, or the two statements would be swapped for each
        // other.
        String pskey = "nl.quarara.spoolfilemanager.db.DocumentLog.removeByPrimaryKey";
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            // The statement is built and registered only the first time this connection sees the
            // key, and later calls reuse it and just rebind the parameter.
            if(prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, 
                        " DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("objId", provider) + "=?");
            }
            prep.setLong(1, _objId);
            int x = prep.executeUpdate();
            // No row deleted means the key did not exist; this becomes a RemoveException, and the
            // cache is left as it was.
            if(x == 0)
            {
                throw new RemoveException("Key not found");
            }
            // Evicting only after the delete succeeded keeps a still-existing row from vanishing
            // from the cache.
            if(cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch(SQLException e)
        {
            // JSQLException is passed on without logging; any other SQLException is logged and
            // rethrown as it is.
            if(!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // The connection goes back to the provider on success and on failure alike, including
            // when RemoveException is thrown.
            provider.returnConnection(dbc);
        }
    }

  /**
   * Find the business object <code>DocumentLog<code> 
   * by it's primary key.
   *
   * @param   _objId  Long  Primary key field objId
   * @return  DocumentLog  that corresponds with the param search
   * @exception FinderException        when key is not found in database
   */
    @Override
    public DocumentLog findByPrimaryKey(java.lang.Long _objId)
            throws Exception
    {
        // A null key means "nothing to find" and yields null rather than an exception.
        if(_objId == null)
        {
            return null;
        }
        return findByPrimaryKey(_objId.longValue());
    }

    @Override
    public DocumentLog findByPrimaryKey(long _objId)
            throws Exception
    {
        // indien primary key = 0, return null
        if(_objId == 0l)
        {
            // A key of 0 is treated as "no object" as well, so no query runs for it.
            return null;
        }

        // A cache hit is returned with no database access, so cached state wins over the row's
        // current contents.
        DocumentLog documentLog = getCachedObjectByPrimaryKey(_objId);
        if(documentLog != null)
        {
            return documentLog;
        }
        ResultSet rs = null;
        try
        {
            // getResultSet leaves the cursor on the matching row, which is the row
            // getBusinessObject reads; a missing key throws FinderException from there.
            rs = getResultSet(_objId);
            return (DocumentLog) getBusinessObject(rs);
        }
        finally
        {
            // Closing errors are only logged, so they cannot hide the object already being
            // returned or an exception already in flight.
            if(rs != null)
            {
                try
                {
                    rs.close();
                }
                catch(Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }
    
    public ResultSet getResultSet(java.lang.Long _objId)
            throws Exception
    {
        if(_objId == null)
        {
            // Null in, null out, matching the null handling of findByPrimaryKey(Long).
            return null;
        }
        return getResultSet(_objId.longValue());
    }

    public ResultSet getResultSet(long _objId)
            throws Exception
    {
        ResultSet rs = null;
        // Statement key for the single-row select; it is kept apart from the delete key so the two
        // cached statements never mix.
        String pskey = "nl.quarara.spoolfilemanager.db.DocumentLog.findByPrimaryKey1";
        Object inst = null;
        
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();

        // This is always a plain provider connection, with no transaction-specific path like the
        // one in removeByPrimaryKey.
        DBConnection dbc = provider.getConnection();
        try
        {
            PreparedStatement prep = dbc.getPreparedStatement(pskey);
            if(prep == null)
            {
                prep = dbc.getPreparedStatement(pskey, 
                        " SELECT *  FROM " + provider.getPrefix() + pmd.getTableName(provider) + " WHERE " + pmd.getFieldName("objId", provider) + "=?");
            }
            prep.setLong(1, _objId);
            prep.executeQuery();
            rs = prep.getResultSet();
            // The live rows are copied into a disconnected CachedRowSet so the original ResultSet
            // can be closed and the connection returned in the finally block, while the caller
            // still reads the data.
            CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
            row.populate(rs);
            rs.close();
            rs = row;
            // The cursor is moved to the first row here, so callers must not call next() before
            // reading it. An empty result becomes a FinderException.
            if(!rs.next())
            {
                throw new FinderException("Key not found");
            }
        }
        catch(SQLException e)
        {
            if(!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // The connection is released before the row set is returned, which works only because
            // the returned set is the disconnected copy.
            provider.returnConnection(dbc);
        }
        // The row set is returned already positioned on its single row.
        return rs;
    }

    public DocumentLog getCachedObjectByPrimaryKey(long _objId)
            throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if(cache == null)
        {
            return null;
        }
        // The cache key is a fixed prefix, then the database id, then the key, all joined with no
        // separator. getBusinessObject builds the same format, and any change must be made in both
        // places.
        Object o = cache.get(new String("-1024533983_" 
                + dbd.getDBId() + 
                 _objId));
        return (DocumentLog) o;
    }
    
    public ConnectionProvider getConnectionProvider()
            throws Exception
    {
        // The provider is looked up on each call instead of stored, so each operation uses
        // whatever provider is current for this DBData.
        return DBPersistenceManager.getConnectionProvider(dbd);
    }

    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }
    
    /**
     * Updates objects of class <code>DocumentLog</code>.
     *
     * @param setClause the SET part of the update, in object field names
     * @param whereClause the WHERE part of the update, in object field names
     * @return the number of updated rows
     * @exception SQLException when database errors occur.
     */
    @Override
    public int generalUpdate(String setClause, String whereClause)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // The SET and WHERE parts are joined and translated together, so both must use object
            // field names; the translator turns them into column names for this provider. For
            // example, setClause "docName='x'" with whereClause "bookYear=2020" becomes one
            // translated "SET ... WHERE ..." tail.
            String update = "UPDATE " + provider.getPrefix() + pmd.getTableName(provider) 
                    + " SET " + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
            // Returns the affected row count; cached objects for those rows are not refreshed
            // here.
            return dbc.executeUpdate(update);
        }
        catch(SQLException e)
        {
            // Unlike the key-based methods, every SQLException is logged here, including
            // JSQLException.
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }
   
   /**
    * Deletes objects of class <code>DocumentLog</code> in the database.
    *
    * @param whereClause the WHERE clause for this delete
    * @return the number of deleted rows
    *
    * @throws SQLException when database errors occur.
    */
    @Override
    public int generalDelete(String whereClause)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        DBConnection dbc = provider.getConnection();
        try
        {
            // The whereClause is required: it is always appended after WHERE and translated from
            // object field names to column names.
            String delete = "DELETE FROM " + provider.getPrefix() + pmd.getTableName(provider) +
                    " WHERE " + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
            // The number of deleted rows is returned, and no cached objects are evicted, so cached
            // copies of deleted rows can still be found by key.
            return dbc.executeUpdate(delete);
        }
        catch(SQLException e)
        {
            Log.error(e.getMessage());
            throw e;
        }
        finally
        {
            provider.returnConnection(dbc);
        }
    }

   /**
    * Returns the first object matching the given query. The maximum number
    * of objects of the query is temporarily set to 1.
    *
    * @param query the query, or null for a default query
    * @return the first <code>DocumentLog</code> found
    */
    @Override
    public DocumentLog getFirstObject(Query query)
            throws Exception
    {
        // first of all, change implicitely the maxobject to be returned to 1
        if(query == null)
        {
            // Without a query a default one is created, and it is then limited to one object
            // below.
            query = QueryFactory.create();
        }
        // The caller's limit is saved because the query object belongs to the caller and is
        // changed in place.
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            // Result-shape code 0 makes the query implementation return a single object, which is
            // cast to DocumentLog.
            return (DocumentLog) ((QueryImplementation)query).execute(this, (short) 0);
        }
        catch(Exception e)
        {
            throw e;
        }
        finally
        {
            // Restoring in finally means a caller who reuses the query sees its original limit
            // even after a failure.
            query.setMaxObjects(prevMax);
        }
    }

	/**
	 * Return a collection of <code>DocumentLog</code> objects.
	 *
	 * @param query query
	 * @return returns a <code>java.util.Collection</code> of <code>DocumentLog</code>
	 */
    @Override
    public Collection getCollection(Query query)
            throws Exception
    {
        if(query == null)
        {
            // With no query given, a default query is built for this manager with null arguments
            // and 1000; the same default is used by the other query-driven getters.
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -1 selects the Collection shape; the cast must match what the implementation
        // returns for that code.
        return (Collection) queryImpl.execute(this, (short) -1);
    }

    /**
     * Return a ListIterator of <code>DocumentLog</code> objects.
     *
     * @param query query
     * @return returns a <code>java.util.ListIterator</code> of <code>DocumentLog</code>
     */
    public ListIterator getListIterator(Query query)
            throws Exception
    {
        if(query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -2 selects the ListIterator shape.
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    /**
     * Return a DOM document filled with elements for <code>DocumentLog</code>s.
     *
     * @param query query
     * @return returns a <code>org.w3c.dom.Document</code>
     */
    @Override
    public Document getDocument(Query query)
            throws Exception
    {
        if(query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        // Code -3 selects a complete DOM Document.
        return (Document) queryImpl.execute(this, (short) -3);
    }
    
   /**
    * Return a DocumentFragment containing elements for <code>DocumentLog</code>s.
    *
    * @param query query
    * @return returns a <code>org.w3c.dom.DocumentFragment</code>
    */
   @Override
   public DocumentFragment getDocumentFragment(Query query)
           throws Exception
   {
       if(query == null)
       {
           query = QueryFactory.create(this, null, null, 1000);
       }
       QueryImplementation queryImpl = (QueryImplementation) query;
       // Code -4 selects a single DocumentFragment that holds all matching rows.
       return (DocumentFragment) queryImpl.execute(this, (short) -4);
   }

    /**
     * Returns an ArrayList of DocumentFragments, each one of <code>DocumentLog</code>s.<br>
     * <br>
     * <b>NOTE:</b><br>
     * in contrast with getDocumentFragment(), the arraylist contains a seperate DocumentFragment for each object!
     * <br>
     *
     * @param query query
     * @return returns a <code>java.util.ArrayList</code> of <code>org.w3c.dom.DocumentFragment</code>s.
     */
    @Override
    public ArrayList getDocumentFragmentArrayList(Query query)
           throws Exception
    {
       if(query == null)
       {
           query = QueryFactory.create(this, null, null, 1000);
       }
       QueryImplementation queryImpl = (QueryImplementation) query;
       // Code -5 selects a list with one DocumentFragment per row.
       return (ArrayList) queryImpl.execute(this, (short) -5);
    }

	protected Collection getCollection(ResultSet rs)
			throws Exception
	{
        // Each row is resolved through getBusinessObject, so rows whose object is already cached
        // yield that cached instance instead of a new one.
        ArrayList al = new ArrayListImpl();
        while (rs.next())
        {
            al.add(getBusinessObject(rs));
        }
        return al;
	}

	protected Document getDocument(ResultSet resultSet)
			throws Exception
	{
		// The document gets a root element "data", and each row becomes one "documentlog" child of
		// it.
		Document document = domImplementation.createDocument("", "data", null);
		Element root = document.getDocumentElement();
		collectResultElements(resultSet, root, getConnectionProvider());
		return document;
	}

	protected DocumentFragment getDocumentFragment(ResultSet resultSet)
			throws Exception
	{
		// even a document fragment cannot be created independantly from a document
		Document document = domImplementation.createDocument("", "data", null);
		// The fragment is owned by a throwaway document with a "data" root, but rows are appended
		// to the fragment, not to that root.
		DocumentFragment documentFragment = document.createDocumentFragment();
		collectResultElements(resultSet, documentFragment, getConnectionProvider());
		return documentFragment;
	}

    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet)
            throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();

        // even a document fragment cannot be created independantly from a document
        Document document = domImplementation.createDocument("", "data", null);
        // All fragments share the one owner document, so their nodes can be moved between them
        // without importing.
        ArrayList al = new ArrayListImpl();
        while (resultSet.next())
        {
            // A new fragment for each row keeps records apart: three rows give three fragments,
            // each with one "documentlog" element.
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("documentlog"));
            addBOFieldsToElement(resultSet, rec, provider);
            al.add(documentFragment);
        }
        return al;
    }

    protected ListIterator getListIterator(ResultSet rs)
            throws Exception
    {
        // ListIterator.add advances the cursor past each inserted item, so after the loop the
        // pointer is reset to 0 to make iteration start at the first object.
        ListIterator result = new ListIteratorImpl();
        while (rs.next())
        {
            result.add(getBusinessObject(rs));
        }
        ((ListIteratorImpl) result).pointer = 0;
        return result;
    }

    protected Object getBusinessObject(ResultSet rs)
            throws Exception
    {
        // With no cache configured, every row becomes a new object and nothing is looked up.
        Cache cache = DBPersistenceManager.getCache();
        if(cache != null)
        {
            ConnectionProvider provider = getConnectionProvider();
            // The key is built from the raw objId column value in the same format as
            // getCachedObjectByPrimaryKey, so objects loaded by key and by query share cache
            // entries.
            Object o = cache.get(new String("-1024533983_" 
                    + dbd.getDBId() + 
                    rs.getObject(pmd.getFieldName("objId", provider))));
            if(o != null)
            {
                return o;
            }
        }
	    // The newly built object is passed through DBPersistenceManager.cache, and whatever that
	    // call returns is handed to the caller.
	    return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    private Object createBusinessObject (ResultSet rs)
            throws Exception
    {
	    // The object is built from the current row of rs, so the cursor must already be on a valid
	    // row.
	    return new DocumentLog_Impl(dbd, rs);
    }

	private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider)
			throws Exception
	{
		// New elements must be created by the document that owns root; this also works when root
		// is a fragment.
		Document doc = root.getOwnerDocument();
		while (rs.next())
		{
			// Every row, including the first, is reached through next(), so the cursor must start
			// before the first row.
			Node rec = root.appendChild(doc.createElement("documentlog"));
			addBOFieldsToElement(rs, rec, provider);
		}
	}

	public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider)
			throws Exception
	{
		// Static, so it can be used without a manager, but it needs a provider to resolve column
		// names, and the current row of rs is read once for every column below.
		provider.getDBMapping();
		Document doc = rec.getOwnerDocument();
        Object o                = null;
        String s                = null;
		// Each column follows the same rule: a null value or one that trims to empty adds no
		// element, so a missing element means null or blank, never zero. Numeric values go in as
		// plain text nodes.
		if ((o = rs.getObject(pmd.getFieldName("objId", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("objid"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		// Date columns are read with getDate and written as the JDBC date's string form, for
		// example 2020-03-05; time columns below use getTime and give forms such as 14:30:00.
		if ((o = rs.getDate(pmd.getFieldName("LogDate", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("logdate"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		if ((o = rs.getTime(pmd.getFieldName("LogTime", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("logtime"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		if ((o = rs.getDate(pmd.getFieldName("DocumentDate", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("documentdate"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		if ((o = rs.getTime(pmd.getFieldName("DocumentTime", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("documenttime"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		// Text columns are trimmed and wrapped in CDATA sections, so characters such as & or < are
		// kept as they are without escaping.
		if ((s = rs.getString(pmd.getFieldName("DocumentType", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("documenttype"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("CompanyId", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("companyid"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerType", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("ledgertype"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerPartnerId", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("ledgerpartnerid"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("LedgerPartnerName", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("ledgerpartnername"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("Language", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("language"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("MailTo", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("mailto"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("MailFrom", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("mailfrom"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("InvoiceId", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("invoiceid"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("url", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("url"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		// Read with getObject, so a stored 0 still produces "0", unlike a null.
		if ((o = rs.getObject(pmd.getFieldName("ReminderNumber", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("remindernumber"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("ReminderCategory", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("remindercategory"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("DocumentCategory", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("documentcategory"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("RefId", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("refid"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("DocName", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("docname"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		// bookYear follows the numeric rule: a value of 2021 gives "<bookyear>2021</bookyear>".
		if ((o = rs.getObject(pmd.getFieldName("BookYear", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("bookyear"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("DocumentKind", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("documentkind"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("WBV", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("wbv"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("VoucherNumber", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("vouchernumber"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("Daybook", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("daybook"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("AccountNumber", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("accountnumber"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		if ((s = rs.getString(pmd.getFieldName("CostCenter", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("costcenter"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
		// systemItemNbr is the one attribute whose metadata below has its first boolean flag set
		// to true; the XML output handles it like any other number.
		if ((o = rs.getObject(pmd.getFieldName("SystemItemNbr", provider))) != null)
		{
			if ((s = String.valueOf(o).trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("systemitemnbr"))
				   .appendChild(doc.createTextNode(s));
			}
		}
		// The object field is "refidFIS" in the metadata below, but the column is resolved as
		// "Refid_FIS" and the element is named "refid_fis".
		if ((s = rs.getString(pmd.getFieldName("Refid_FIS", provider))) != null)
		{
			if ((s = s.trim()).length() > 0)
			{
				rec.appendChild(doc.createElement("refid_fis"))
				   .appendChild(doc.createCDATASection(s));
			}
		}
	}

    public ExecutableQuery getExecutableQuery()
    {
        // Builds an executable query bound to this manager.
        return QueryFactory.create(this);
    }

    ////////////////////////////////////////////////////////// 
    // KEYS 
    ////////////////////////////////////////////////////////// 
    final static String[] keys = { "objId" };
	
    public String[] getKeyNames() 
    {
        // The same shared array is returned on every call, so a caller that changes it changes the
        // key names for all managers.
        return keys;
    }
    
    ////////////////////////////////////////////////////////// 
    // METAINFO 
    ////////////////////////////////////////////////////////// 
    final static AttributeMeta[] attributes =
    {
        new FieldMetaImpl("logDate", "txt-log-date", "txt-log-date-short", "txt-log-date-description", "date", Date.class, 
        0, 0, null, "false", "false", "false", "", false,  false, null, null),
        new FieldMetaImpl("logTime", "txt-log-time", "txt-log-time-short", "txt-log-time-description", "time", Time.class, 
        0, 0, null, "false", "false", "", "", false,  false, null, null),
        new FieldMetaImpl("documentDate", "txt-document-date", "txt-document-date-short", "txt-document-date-description", "date", Date.class, 
        0, 0, null, "false", "false", "", "", false,  false, null, null),
        new FieldMetaImpl("documentTime", "txt-document-time", "txt-document-time-short", "txt-document-time-description", "time", Time.class, 
        0, 0, null, "", "", "", "", false,  false, null, null),
        new FieldMetaImpl("documentType", "txt-document-type", "txt-document-type-short", "txt-document-type-description", "text", String.class, 
        50, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("companyId", "txt-company-id", "txt-company-id-short", "txt-company-id-description", "text", String.class, 
        7, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("ledgerType", "txt-ledger-type", "txt-ledger-type-short", "txt-ledger-type-description", "text", String.class, 
        2, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("ledgerPartnerId", "txt-ledger-partner-id", "txt-ledger-partner-id-short", "txt-ledger-partner-id-description", "text", String.class, 
        9, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("ledgerPartnerName", "txt-ledger-partner-name", "txt-ledger-partner-name-short", "txt-ledger-partner-name-description", "text", String.class, 
        80, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("language", "txt-language", "txt-language-short", "txt-language-description", "text", String.class, 
        6, 0, null, "false", "false", "", "", false,  false, null, null),
        new FieldMetaImpl("mailTo", "txt-mail-to", "txt-mail-to-short", "txt-mail-to-description", "text", String.class, 
        255, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("mailFrom", "txt-mail-from", "txt-mail-from-short", "txt-mail-from-description", "text", String.class, 
        255, 0, null, "false", "false", "", "", false,  false, null, null),
        new FieldMetaImpl("invoiceId", "txt-invoice-id", "txt-invoice-id-short", "txt-invoice-id-description", "text", String.class, 
        32, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("url", "txt-url", "txt-url-short", "txt-url-description", "text", String.class, 
        255, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("reminderNumber", "txt-reminder-number", "txt-reminder-number-short", "txt-reminder-number-description", "number", int.class, 
        1, 0, "0", "false", "false", "false", "", false,  false, null, null),
        new FieldMetaImpl("reminderCategory", "txt-reminder-category", "txt-reminder-category-short", "txt-reminder-category-description", "text", String.class, 
        1, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("documentCategory", "txt-document-category", "txt-document-category-short", "txt-document-category-description", "text", String.class, 
        1, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("refId", "txt-ref-id", "txt-ref-id-short", "txt-ref-id-description", "text", String.class, 
        32, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("docName", "txt-doc-name", "txt-doc-name-short", "txt-doc-name-description", "text", String.class, 
        50, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("bookYear", "txt-book-year", "txt-book-year-short", "txt-book-year-description", "number", int.class, 
        4, 0, "0", "false", "false", "false", "", false,  false, null, null),
        new FieldMetaImpl("documentKind", "txt-document-kind", "txt-document-kind-short", "txt-document-kind-description", "text", String.class, 
        50, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("wBV", "txt-w-bv", "txt-w-bv-short", "txt-w-bv-description", "text", String.class, 
        1, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("voucherNumber", "txt-voucher-number", "txt-voucher-number-short", "txt-voucher-number-description", "text", String.class, 
        12, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("daybook", "txt-daybook", "txt-daybook-short", "txt-daybook-description", "text", String.class, 
        9, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("accountNumber", "txt-account-number", "txt-account-number-short", "txt-account-number-description", "text", String.class, 
        9, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("costCenter", "txt-cost-center", "txt-cost-center-short", "txt-cost-center-description", "text", String.class, 
        9, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
        new FieldMetaImpl("systemItemNbr", "txt-system-item-nbr", "txt-system-item-nbr-short", "txt-system-item-nbr-description", "number", int.class, 
        9, 0, "0", "false", "false", "false", "", true,  false, null, null),
        new FieldMetaImpl("refidFIS", "txt-refid--f-is", "txt-refid--f-is-short", "txt-refid--f-is-description", "text", String.class, 
        32, 0, null, "false", "false", "false", "mixed", false,  false, null, null),
    };
    
    /**
     * The primary key objId is not in this array, so it has no AttributeMeta here even though it
     * is the key, name and description field.
     */
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }

    public Class getClassType()
    {
        return DocumentLog.class;
    }

    public String getNameField()
    {
        // Both the name field and the description field are objId, so any display based on them
        // shows the numeric key.
        return "objId";
    }

    public String getDescriptionField()
    {
        return "objId";
    }

    public String getTextKey()
    {
        // These three text keys follow the same "txt-" pattern that the attribute metadata uses
        // for its labels.
        return "txt-document-log";
    }

    public String getTextKeyShort()
    {
        return "txt-document-log-short";
    }

    public String getTextKeyDescription()
    {
        return "txt-document-log-description";
    }
    
    public AttributeMeta getAttribute(String name)
    {
        // A null name yields null rather than an exception.
        if(attributes == null || name == null)
        {
            return null;
        }
        
        for(int i=0; i < attributes.length; i++)
        {
            // A linear, case-sensitive match on the metadata name: "wBV" is found but "WBV" is
            // not, and "objId" always yields null because it is not in the array.
            if(name.equals(attributes[i].getName()))
            {
                return attributes[i];
            }
        }
        return null;
    }

}
