/*
 * Stores and reads Layout records in one database table, with one manager per DBData kept in a
 * static map. Callers create, find or remove a layout by its name, run bulk updates and deletes
 * written as object-query clauses, or run a Query whose result comes back as Layout objects, a
 * collection, an iterator or DOM XML. Reads look in the shared cache first; on a miss the current
 * row becomes a new Layout_Impl, which is passed to DBPersistenceManager.cache. Each database
 * method takes a connection from the provider for dbd and hands it back in a finally block. The
 * class also publishes static field metadata and text keys describing the layout type.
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
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutDataBean;
import nl.quarara.spoolfilemanager.db.LayoutManager;
import nl.quarara.vegas.ExecutableQuery;
import nl.quarara.vegas.meta.AttributeMeta;
import nl.quarara.vegas.meta.impl.FieldMetaImpl;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Managers are reached only through getInstance, so each DBData maps to exactly one manager, and
 * its cache keys and connections all come from that DBData.
 */
public class LayoutManager_Impl extends BusinessObjectManager implements LayoutManager
{
	/**
	 * Application name used by the no-argument getInstance to look up the default DBData.
	 */
	private final static String APPLICATION = "sfm";

    /**
     * Shared DOM implementation used to create every Document built by the XML result methods.
     */
    private static DOMImplementation domImplementation = DBConfig.getDOMImplementation();
    private static AttributeAccessor generalAccessor = new AttributeAccessor();
    
    private static boolean verbose = Log.debug();
    
    /**
     * Resolves logical names such as "LayoutName" into the real table and column names for a given
     * provider. The field is static, so all managers and the static addBOFieldsToElement share it.
     */
    private static PersistenceMetaData pmd = PersistenceMetaDataLayout.getInstance();
    /**
     * Holds one manager per DBData. Lookups depend on DBData's equals and hashCode, and
     * getInstance is synchronized so that the check and the put happen as one step.
     */
    private static Hashtable instances = new Hashtable();
    
    /**
     * Database this manager works on. It is passed into every Layout_Impl it builds and forms part
     * of every cache key it computes.
     */
    private DBData dbd;

    /**
     * Private constructor, so the instances map stays the only source of managers.
     */
    private LayoutManager_Impl(DBData dbData)
    {
        dbd = dbData;
    }
    
    /**
     * Uses the default DBData for APPLICATION, so repeated calls return the same manager while
     * that default resolves to an equal DBData.
     */
    public static LayoutManager getInstance()
    {
        return getInstance(DBData.getDefaultDBData(APPLICATION)); 
    }

    /**
     * The first call for a given DBData creates and registers the manager, and later calls return
     * the stored one. A null DBData is rejected before the map is touched, because a Hashtable
     * cannot take a null key.
     */
    public static synchronized LayoutManager getInstance(DBData dbd)
    {
        if (dbd == null)
        {
            throw new IllegalArgumentException("Tried to instantiate a Manager it DBData = null!");
        }
        LayoutManager_Impl inst = (LayoutManager_Impl) instances.get(dbd);
        if(inst == null)
        {
            inst = new LayoutManager_Impl(dbd);
            instances.put(dbd, inst);
        }
        return inst;
    }
    
    public DBData getDBData()
    {
        return dbd;
    }

    /**
     * Builds a Layout_Impl from the bean's values and has it make sure its row is stored before
     * returning it. Any failure in assureStorage propagates to the caller.
     */
    public Layout create(LayoutDataBean bean) throws Exception
    {
        Layout_Impl impl = new Layout_Impl(dbd, bean);
        impl.assureStorage();
        return impl;
    }

    /**
     * Same as the bean variant, but the new layout starts with only its key, the layout name, set.
     */
    public Layout create(String _layoutName) throws Exception
    {
        Layout_Impl obj = new Layout_Impl(dbd, _layoutName);
        obj.assureStorage();
        return obj;
    }

    /**
     * Reads the primary-key column of the current row, using the column name that pmd resolves for
     * the current provider.
     */
    private String getPK(ResultSet rs) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider(); 
        provider.getDBMapping();
        return rs.getString(pmd.getFieldName("LayoutName", provider));
    }

    /**
     * A FinderException from the lookup means no row exists, and only that case falls through to
     * create. Any other exception, such as an SQL error, propagates and nothing is created.
     */
    public Layout findOrCreate(String _layoutName) throws Exception
    {
        Layout obj;
        try
        {
            obj = findByPrimaryKey(_layoutName);
        }
        catch( FinderException e )
        {
            obj = create(_layoutName);
        }
        return obj;
    }
    
    /**
     * Stores a layout like create(LayoutDataBean) does, but does not return the resulting object.
     */
    public void add(LayoutDataBean inst) throws Exception
    {
        Layout_Impl impl = new Layout_Impl(dbd, inst);
        impl.assureStorage();
    }
    
    /**
     * Deletes the row whose key column equals _layoutName. The statement is prepared once per
     * connection and stored under pskey, then reused on later calls. If no row matches, a
     * RemoveException is thrown; the cached object is evicted only after a delete has actually
     * removed a row.
     */
    public void removeByPrimaryKey(String _layoutName) throws Exception
    {
        DBConnection dbc;
        ConnectionProvider provider = getConnectionProvider(); 
        provider.getDBMapping();
        // Looked up before the delete so it can be evicted afterwards and handed to a
        // transactional provider. It is null when the layout is not cached.
        Layout cachedObject = getCachedObjectByPrimaryKey(_layoutName);
        // A transactional provider supplies a connection tied to the object being changed; a plain
        // provider supplies an ordinary pooled connection.
        if(provider instanceof AtomicDBTransaction)
        {
            dbc = ((AtomicDBTransaction)provider).getConnectionForUpdate((BusinessObject_Impl)cachedObject);
        }
        else
        {
            dbc = provider.getConnection();
        }
        String pskey = "nl.quarara.spoolfilemanager.db.Layout.removeByPrimaryKey";
        try
        {
            // A null return means no statement has been stored under pskey on this connection yet,
            // so the next call builds it and registers it under that key.
            PreparedStatement prep = dbc.getPreparedStatement(pskey); 
            if(prep == null)
            {
                prep = dbc
                    .getPreparedStatement(
                        pskey,
                        " DELETE FROM "
                        + provider.getPrefix()
                        + pmd.getTableName(provider)
                        + " WHERE "
                        + pmd.getFieldName("LayoutName", provider)
                        + "=?");
            }
    
            prep.setString(1, _layoutName);
            int x = prep.executeUpdate();
            // Zero affected rows means no layout had that name. The exception is thrown before the
            // cache step, so the cache is left as it was.
            if (x == 0)
            {
                throw new RemoveException("Key not found");
            }

            if (cachedObject != null)
            {
                DBPersistenceManager.removeFromCache(cachedObject);
            }
        }
        catch (SQLException e)
        {
            // Exceptions of type JSQLException are rethrown without being logged here; every other
            // SQLException is logged first. Both kinds reach the caller unchanged.
            if(!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
        finally
        {
            // Runs on success and on every exception, so the connection is always handed back.
            provider.returnConnection(dbc);
        }
    }
    
    /**
     * Returns the cached instance when there is one, without touching the database. Otherwise
     * getResultSet loads the row and leaves it positioned, or throws FinderException, and
     * getBusinessObject turns that row into a cached Layout. Errors while closing the row set are
     * only logged, so they never replace the result or the original exception.
     */
    public Layout findByPrimaryKey(String _layoutName) throws Exception
    {
        Layout layout = getCachedObjectByPrimaryKey( _layoutName);
        if( layout != null )
        {
        	return layout;
        }
        ResultSet rs = null;
        try
        {
            rs = getResultSet( _layoutName);

            // getBusinessObject checks the cache again, this time using the key value read from
            // the row itself.
            return (Layout) getBusinessObject(rs);
        }
    
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception e)
                {
                    Log.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Selects every column of the row keyed by _layoutName and copies it into a CachedRowSet. The
     * copy stays readable after the connection is returned in the finally block. When a row is
     * found, the returned set is already positioned on it, so callers read columns straight away
     * and must not call next() first. For example, a name with one matching row comes back
     * positioned on that row, and a name with no row throws FinderException.
     */
    public ResultSet getResultSet(String _layoutName)throws Exception
    {
        ResultSet rs = null;
        // The key is distinct from removeByPrimaryKey's key, so the SELECT and DELETE statements
        // are stored separately on the same connection.
        String pskey = "nl.quarara.spoolfilemanager.db.Layout.findByPrimaryKey1";
        Object inst = null;
        ConnectionProvider provider = getConnectionProvider(); 
        provider.getDBMapping();
        
        DBConnection dbc = provider.getConnection();
        try
        {

            PreparedStatement prep = dbc.getPreparedStatement(pskey); 
            if(prep == null)
            {
                prep = dbc
                    .getPreparedStatement(
                    pskey,
                    " SELECT "
                    + "*"
                    + "  FROM "
                    + provider.getPrefix()
                    + pmd.getTableName(provider)
                    + " WHERE "
                    + pmd.getFieldName("LayoutName", provider)
                    + "=?");
            }

            prep.setString(1, _layoutName);
            prep.executeQuery();

            // The rows are copied out and the driver's result set is closed before the connection
            // goes back. From here on rs refers to the detached copy.
            rs = prep.getResultSet();
            CachedRowSet row = RowSetProvider.newFactory().createCachedRowSet();
            row.populate(rs);
            rs.close();
            rs = row;

            // Moves onto the first and only expected row. If there is none, FinderException tells
            // findOrCreate to create the layout instead.
            if (rs.next())
            {
                ; // ok
            }
            else
            {
                throw new FinderException("Key not found");
            }
        }
        
        catch (SQLException e)
        {
            if(!(e instanceof JSQLException))
            {
                Log.error(e.getMessage());
            }
            throw e;
        }
    
        finally
        {
            provider.returnConnection(dbc);
        }
        
        return rs;
    }
    
    /**
     * The cache key is a fixed prefix, then the DB id, then the layout name. getBusinessObject
     * builds the key from the same three pieces, and both must stay identical for cached objects
     * to be found. With no cache configured this returns null, so callers fall through to the
     * database.
     */
    public Layout getCachedObjectByPrimaryKey(String _layoutName) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache == null)
        {
        	return null;
        }
        Object o = cache.get(new String("-114506190_" + dbd.getDBId() + _layoutName));
        
        return (Layout) o;
    }
    
    /**
     * The provider is looked up from dbd on each call and is not stored in the manager.
     */
    public ConnectionProvider getConnectionProvider() throws Exception
    {
        return DBPersistenceManager.getConnectionProvider(dbd);        
    }
    
    public PersistenceMetaData getPersistenceMetaData()
    {
        return pmd;
    }
    
    /**
     * The set clause and where clause are joined with " WHERE " and translated together from
     * attribute names to column names. The method returns the affected row count. For example,
     * "total=3" and "layoutName='X'" become UPDATE, then the prefixed table, SET, then the
     * translation of "total=3 WHERE layoutName='X'". Cached Layout objects are not updated or
     * evicted here.
     */
    public int generalUpdate(String setClause, String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        String update;
        DBConnection dbc = provider.getConnection();
        try
        {
            // The statement is built as plain text and run through executeUpdate, not through a
            // stored prepared statement, so every call translates it again.
            update = "UPDATE "
                  + provider.getPrefix()
                  + pmd.getTableName(provider)
                  + " SET "
                  + QueryTranslator.translateObjectQuery(setClause + " WHERE " + whereClause, pmd, provider);
                
            return dbc.executeUpdate(update);
        }
        catch (SQLException e)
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
     * Deletes every row matching the translated where clause and returns the count. Matching
     * objects are not removed from the cache.
     */
    public int generalDelete(String whereClause) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        provider.getDBMapping();
        String delete;
        DBConnection dbc = provider.getConnection();
        try
        {
            delete = "DELETE "
                  + "FROM "
                  + provider.getPrefix()
                  + pmd.getTableName(provider)
                  + " WHERE "
                  + QueryTranslator.translateObjectQuery(whereClause, pmd, provider);
              
            return dbc.executeUpdate(delete);
        }
        catch (SQLException e)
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
     * Limits the query to one object while it runs and asks it for a single result (mode 0). The
     * caller's previous limit is put back in finally, so a query with a limit of 50 reads 1 during
     * execution and 50 again afterwards, even when execution fails. A null query is replaced by a
     * fresh default query.
     */
    public Layout getFirstObject(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create();
        }
        int prevMax = query.getMaxObjects();
        query.setMaxObjects(1);
        try
        {
            return (Layout) ((QueryImplementation) query).execute(this, (short) 0);
        }
        catch (Exception e)
        {
            throw e;
        }
        finally
        {
            query.setMaxObjects(prevMax);
        }
    }
    
    /**
     * When query is null, a default query over this manager is created; the four sibling methods
     * below use the same default. The short code passed to execute picks the result form, as each
     * caller's cast shows: -1 Collection, -2 ListIterator, -3 Document, -4 DocumentFragment, -5
     * ArrayList of fragments.
     */
    public Collection getCollection(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Collection) queryImpl.execute(this, (short) -1);
    }
    
    public ListIterator getListIterator(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ListIterator) queryImpl.execute(this, (short) -2);
    }

    public Document getDocument(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (Document) queryImpl.execute(this, (short) -3);
    }

    public DocumentFragment getDocumentFragment(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (DocumentFragment) queryImpl.execute(this, (short) -4);
    }

    public ArrayList getDocumentFragmentArrayList(Query query) throws Exception
    {
        if (query == null)
        {
            query = QueryFactory.create(this, null, null, 1000);
        }
        QueryImplementation queryImpl = (QueryImplementation) query;
        return (ArrayList) queryImpl.execute(this, (short) -5);
    }

    /**
     * Reads from the current cursor position with next(), so rs must sit before the first row; the
     * positioned set from getResultSet would lose its first row here. Each row goes through
     * getBusinessObject, so cached instances are reused. An empty result gives an empty list.
     */
    protected Collection getCollection(ResultSet rs) throws Exception
    {
        ArrayListImpl impl  = new ArrayListImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        return impl;
    }

    /**
     * Builds a new document whose root element is "data" and appends one "layout" element per row
     * beneath it. An empty result leaves "data" with no children.
     */
    protected Document getDocument(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        Element root = document.getDocumentElement();
        collectResultElements(resultSet, root, getConnectionProvider());
        return document;
    }

    /**
     * The fragment belongs to a new document whose own "data" root is left empty. The rows'
     * "layout" elements are added to the fragment instead, so callers can import it into their own
     * tree.
     */
    protected DocumentFragment getDocumentFragment(ResultSet resultSet) throws Exception
    {
        Document document = domImplementation.createDocument("", "data", null);
        DocumentFragment documentFragment = document.createDocumentFragment();
        collectResultElements(resultSet, documentFragment, getConnectionProvider());
        return documentFragment;
    }

    /**
     * Every fragment holds exactly one "layout" element for one row, and all fragments share one
     * owner document. An empty result gives an empty list.
     */
    protected ArrayList getDocumentFragmentArrayList(ResultSet resultSet) throws Exception
    {
        ConnectionProvider provider = getConnectionProvider();
        Document document = domImplementation.createDocument("", "data", null);
        ArrayListImpl impl = new ArrayListImpl();
        while (resultSet.next())
        {
            DocumentFragment documentFragment = document.createDocumentFragment();
            Node rec = documentFragment.appendChild(document.createElement("layout"));
            addBOFieldsToElement(resultSet, rec, provider);
            impl.add(documentFragment);
        }
        return impl;
    }

    /**
     * Fills the iterator from the rows in cursor order and then sets pointer to 0, so the iterator
     * is handed out at position 0. Each row is resolved through the cache like getCollection.
     */
    protected ListIterator getListIterator(ResultSet rs) throws Exception
    {
        ListIteratorImpl impl = new ListIteratorImpl();
        while (rs.next())
        {
            impl.add(getBusinessObject(rs));
        }
        impl.pointer = 0;
        return impl;
    }
    
    /**
     * Builds the same cache key as getCachedObjectByPrimaryKey, here from the row's key column
     * read with getObject. A hit returns the shared instance, and the row's other columns are
     * ignored. On a miss, a new Layout_Impl is made from the current row and the value returned by
     * DBPersistenceManager.cache is returned. Without a cache, every call builds a new object.
     */
    protected Object getBusinessObject(ResultSet rs) throws Exception
    {
        Cache cache = DBPersistenceManager.getCache();
        if (cache != null)
        {
            ConnectionProvider provider = getConnectionProvider(); 
            Object o = cache.get(new String("-114506190_" + dbd.getDBId() + rs.getObject(pmd.getFieldName("LayoutName", provider))));
            if (o != null)
            {
                return o;
            }
        }
        return DBPersistenceManager.cache(createBusinessObject(rs));
    }

    /**
     * The new Layout_Impl reads its values from the row the cursor is on now, so the cursor must
     * not move before this call.
     */
    private Object createBusinessObject(ResultSet rs) throws Exception
    {
        return new Layout_Impl(dbd, rs);
    }

    /**
     * Appends one "layout" element per remaining row to root, which can be a document element or a
     * fragment. New nodes are created from root's owner document so they can be appended there.
     */
    private void collectResultElements(ResultSet rs, Node root, ConnectionProvider provider) throws Exception
    {
        Document doc = root.getOwnerDocument();
        while (rs.next())
        {
            Node rec = root.appendChild(doc.createElement("layout"));
            addBOFieldsToElement(rs, rec, provider);
        }
    }

    /**
     * Converts the current row into child elements of rec, one element per column, with lowercase
     * element names. A column whose value is null, or empty after trimming, adds no element at
     * all. So a missing element means null or blank, and a present value is stored trimmed: " A4 "
     * becomes "A4". Text columns are read with getString and wrapped in CDATA; other columns are
     * read with getObject and written as their String.valueOf text.
     */
    public static void addBOFieldsToElement(ResultSet rs, Node rec, ConnectionProvider provider) throws Exception
    {
        provider.getDBMapping();
        Document doc = rec.getOwnerDocument();
        Object o = null;
        String s = null;
        // CDATA keeps characters such as < and & in the name readable in the XML without entity
        // escaping.
        if ((s = rs.getString(pmd.getFieldName("LayoutName", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("layoutname")).appendChild(doc.createCDATASection(s));
            }
        }
        // The driver's object is turned into text with String.valueOf; a Boolean, for example,
        // becomes "true" or "false".
        if ((o = rs.getObject(pmd.getFieldName("Adress_right", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("adress_right")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Header_right", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("header_right")).appendChild(doc.createTextNode(s));
            }
        }
        // Free-text columns such as this one use CDATA for the same reason as the layout name.
        if ((s = rs.getString(pmd.getFieldName("BriefPapier", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("briefpapier")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("DocTType", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("docttype")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column1", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column1")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName1", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname1")).appendChild(doc.createCDATASection(s));
            }
        }
        // Numeric columns are written as text nodes, so an Integer 12 becomes
        // <columnlength1>12</columnlength1>.
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength1", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength1")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column2", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column2")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName2", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname2")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName(" ColumnLength2", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength2")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column3", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column3")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName3", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname3")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength3", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength3")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column4", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column4")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName4", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname4")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength4", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength4")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column5", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column5")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName5", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname5")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength5", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength5")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column6", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column6")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName6", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname6")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength6", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength6")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column7", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column7")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName7", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname7")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength7", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength7")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column8", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column8")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName8", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname8")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName(" ColumnLength8", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength8")).appendChild(doc.createTextNode(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Column9", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("column9")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("ColumnName9", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnname9")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("ColumnLength9", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("columnlength9")).appendChild(doc.createTextNode(s));
            }
        }
        // The font name columns are text and use CDATA, like the column titles above.
        if ((s = rs.getString(pmd.getFieldName("Lettertype_adres", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_adres")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("lettertype_header", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_header")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Lettertype_aanhef", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_aanhef")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Lettertype_kolom", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_kolom")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Lettertype_regel", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_regel")).appendChild(doc.createCDATASection(s));
            }
        }
        if ((s = rs.getString(pmd.getFieldName("Lettertype_sluit", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertype_sluit")).appendChild(doc.createCDATASection(s));
            }
        }
        // The lower and upper columns are numeric, written as text the same way as the column
        // lengths.
        if ((o = rs.getObject(pmd.getFieldName("Lower", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lower")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Upper", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("upper")).appendChild(doc.createTextNode(s));
            }
        }
        // pmd resolves the logical name, spaces included, to the real column. The element name
        // drops the spaces, so "Lettertype Grootte Sluit" becomes lettertypegroottesluit.
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Sluit", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegroottesluit")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Adres", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegrootteadres")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Header", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegrootteheader")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Aanhef", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegrootteaanhef")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Kolom", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegroottekolom")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Lettertype Grootte Regel", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("lettertypegrootteregel")).appendChild(doc.createTextNode(s));
            }
        }
        // The total and tabel columns are numeric and become plain text nodes.
        if ((o = rs.getObject(pmd.getFieldName("Total", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("total")).appendChild(doc.createTextNode(s));
            }
        }
        if ((o = rs.getObject(pmd.getFieldName("Tabel", provider))) != null)
        {
            if ((s = String.valueOf(o).trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("tabel")).appendChild(doc.createTextNode(s));
            }
        }
        // Template is text, wrapped in CDATA like the other string columns.
        if ((s = rs.getString(pmd.getFieldName("Template", provider))) != null)
        {
            if ((s = s.trim()).length() > 0)
            {
                rec.appendChild( doc.createElement("template")).appendChild(doc.createCDATASection(s));
            }
        }
    }

    /**
     * Returns a query bound to this manager, so its results are built by this manager's methods.
     */
    public ExecutableQuery getExecutableQuery() {

        return QueryFactory.create(this);
    }
    
    
    /**
     * The single key attribute is layoutName, the same value that removeByPrimaryKey and
     * getResultSet match in their WHERE clauses. The returned array is the shared static one, so
     * any change a caller makes to it is seen everywhere.
     */
    static final String[] keys = {"layoutName"};
    public String[] getKeyNames()
    {
        return keys;
    }

    
    /**
     * One FieldMetaImpl per layout attribute, in the same order as the columns in
     * addBOFieldsToElement. The first argument is the name getAttribute matches. The next three
     * are text keys with plain, -short and -description forms, and the Java type is given by
     * String.class, int.class or boolean.class.
     */
    static final AttributeMeta[] attributes = new AttributeMeta[]{
    		new FieldMetaImpl("layoutName", "txt-layout-name", "txt-layout-name-short", "txt-layout-name-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("adressRight", "txt-adress-right", "txt-adress-right-short", "txt-adress-right-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
			new FieldMetaImpl("headerRight", "txt-header-right", "txt-header-right-short", "txt-header-right-description", "boolean", boolean.class, 0, 0, "false", "false", "false", "", "", false, false, null, null),
			new FieldMetaImpl("briefPapier", "txt-brief-papier", "txt-brief-papier-short", "txt-brief-papier-description", "text", String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("docTType", "txt-doc-t-type", "txt-doc-t-type-short", "txt-doc-t-type-description", "text", String.class, 10, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("column1", "txt-column1", "txt-column1-short", "txt-column1-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName1", "txt-column-name1", "txt-column-name1-short", "txt-column-name1-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength1", "txt-column-length1", "txt-column-length1-short", "txt-column-length1-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column2", "txt-column2", "txt-column2-short", "txt-column2-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName2", "txt-column-name2", "txt-column-name2-short", "txt-column-name2-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength2", "txt---column-length2", "txt---column-length2-short", "txt---column-length2-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column3", "txt-column3", "txt-column3-short", "txt-column3-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName3", "txt-column-name3", "txt-column-name3-short", "txt-column-name3-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength3", "txt-column-length3", "txt-column-length3-short", "txt-column-length3-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column4", "txt-column4", "txt-column4-short", "txt-column4-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName4", "txt-column-name4", "txt-column-name4-short", "txt-column-name4-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength4", "txt-column-length4", "txt-column-length4-short", "txt-column-length4-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column5", "txt-column5", "txt-column5-short", "txt-column5-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName5", "txt-column-name5", "txt-column-name5-short", "txt-column-name5-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength5", "txt-column-length5", "txt-column-length5-short", "txt-column-length5-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column6", "txt-column6", "txt-column6-short", "txt-column6-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName6", "txt-column-name6", "txt-column-name6-short", "txt-column-name6-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength6", "txt-column-length6", "txt-column-length6-short", "txt-column-length6-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column7", "txt-column7", "txt-column7-short", "txt-column7-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName7", "txt-column-name7", "txt-column-name7-short", "txt-column-name7-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength7", "txt-column-length7", "txt-column-length7-short", "txt-column-length7-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column8", "txt-column8", "txt-column8-short", "txt-column8-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName8", "txt-column-name8", "txt-column-name8-short", "txt-column-name8-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength8", "txt---column-length8", "txt---column-length8-short", "txt---column-length8-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("column9", "txt-column9", "txt-column9-short", "txt-column9-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnName9", "txt-column-name9", "txt-column-name9-short", "txt-column-name9-description", "text", String.class, 20, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("columnLength9", "txt-column-length9", "txt-column-length9-short", "txt-column-length9-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeAdres", "txt-lettertype-adres", "txt-lettertype-adres-short", "txt-lettertype-adres-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lettertypeHeader", "txt-lettertype-header", "txt-lettertype-header-short", "txt-lettertype-header-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lettertypeAanhef", "txt-lettertype-aanhef", "txt-lettertype-aanhef-short", "txt-lettertype-aanhef-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lettertypeKolom", "txt-lettertype-kolom", "txt-lettertype-kolom-short", "txt-lettertype-kolom-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lettertypeRegel", "txt-lettertype-regel", "txt-lettertype-regel-short", "txt-lettertype-regel-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lettertypeSluit", "txt-lettertype-sluit", "txt-lettertype-sluit-short", "txt-lettertype-sluit-description", "text", String.class, 50, 0, null, "false", "false", "false", "mixed", false, false, null, null),
			new FieldMetaImpl("lower", "txt-lower", "txt-lower-short", "txt-lower-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("upper", "txt-upper", "txt-upper-short", "txt-upper-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteSluit", "txt-lettertype--grootte--sluit", "txt-lettertype--grootte--sluit-short", "txt-lettertype--grootte--sluit-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteAdres", "txt-lettertype--grootte--adres", "txt-lettertype--grootte--adres-short", "txt-lettertype--grootte--adres-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteHeader", "txt-lettertype--grootte--header", "txt-lettertype--grootte--header-short", "txt-lettertype--grootte--header-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteAanhef", "txt-lettertype--grootte--aanhef", "txt-lettertype--grootte--aanhef-short", "txt-lettertype--grootte--aanhef-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteKolom", "txt-lettertype--grootte--kolom", "txt-lettertype--grootte--kolom-short", "txt-lettertype--grootte--kolom-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("lettertypeGrootteRegel", "txt-lettertype--grootte--regel", "txt-lettertype--grootte--regel-short", "txt-lettertype--grootte--regel-description", "number", int.class, 2, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("total", "txt-total", "txt-total-short", "txt-total-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("tabel", "txt-tabel", "txt-tabel-short", "txt-tabel-description", "number", int.class, 3, 0, "0", "false", "false", "false", "", true, false, null, null),
			new FieldMetaImpl("template", "txt-template", "txt-template-short", "txt-template-description", "text", String.class, 255, 0, null, "false", "false", "false", "mixed", false, false, null, null)
    };

   
    
    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public AttributeMeta[] getAttributes()
    {
        return attributes;
    }
    
    public Class getClassType()
    {
        return Layout.class;
    }
    
    /**
     * The layout name serves as both the display name and the description of a layout.
     */
    public String getNameField()
    {
        return "layoutName";
    }
    
    public String getDescriptionField()
    {
        return "layoutName";
    }
    
    /**
     * The text keys for the layout type as a whole follow the same plain, -short and -description
     * pattern as the attribute keys.
     */
    public String getTextKey()
    {
        return "txt-layout";
    }
    
    public String getTextKeyShort()
    {
        return "txt-layout-short";
    }

    public String getTextKeyDescription()
    {
        return "txt-layout-description";
    }

    /**
     * Linear search with an exact, case-sensitive match on the attribute name. "layoutName" finds
     * the first entry, but "LayoutName", the form passed to pmd, returns null. A null name also
     * returns null.
     */
    public AttributeMeta getAttribute(String name)
    {
        if (attributes == null || name == null)
        {
            return null;
        }
        for (int i = 0; i < attributes.length; i++)
        {
            if (name.equals(attributes[i].getName()))
            {
                return attributes[i];
            }
        }
        return null;
    }
}
