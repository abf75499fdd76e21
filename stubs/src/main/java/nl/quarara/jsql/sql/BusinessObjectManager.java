/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Base of the generated managers. The query engine (impl.QueryImplementation) hands the rows of a query
 * to the manager's callback for the query mode through processResultSet.
 */
package nl.quarara.jsql.sql;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ListIterator;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public abstract class BusinessObjectManager {
    public BusinessObjectManager() {
    }

    public abstract ConnectionProvider getConnectionProvider() throws Exception;

    public abstract PersistenceMetaData getPersistenceMetaData();

    /** The business object of the current row. */
    protected abstract Object getBusinessObject(ResultSet rs) throws Exception;

    protected abstract Collection getCollection(ResultSet rs) throws Exception;

    protected abstract ListIterator getListIterator(ResultSet rs) throws Exception;

    protected abstract Document getDocument(ResultSet rs) throws Exception;

    protected abstract DocumentFragment getDocumentFragment(ResultSet rs) throws Exception;

    protected abstract ArrayList getDocumentFragmentArrayList(ResultSet rs) throws Exception;

    /**
     * What the callback of the mode makes of the rows: 0 the first business object (null when there is
     * no row), -1 getCollection, -2 getListIterator, -3 getDocument, -4 getDocumentFragment,
     * -5 getDocumentFragmentArrayList.
     */
    public final Object processResultSet(ResultSet rs, short mode) throws Exception {
        switch (mode) {
            case 0:
                return rs.next() ? getBusinessObject(rs) : null;
            case -1:
                return getCollection(rs);
            case -2:
                return getListIterator(rs);
            case -3:
                return getDocument(rs);
            case -4:
                return getDocumentFragment(rs);
            case -5:
                return getDocumentFragmentArrayList(rs);
            default:
                throw new IllegalArgumentException("Unknown query mode " + mode);
        }
    }
}
