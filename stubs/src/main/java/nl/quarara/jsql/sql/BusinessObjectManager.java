/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Base of the generated managers. The query engine (impl.QueryImplementation) hands the rows of a query
 * to the manager's callback for the query mode through processResultSet.
 */
package nl.quarara.jsql.sql;

import java.sql.ResultSet;
import java.util.Collection;

public abstract class BusinessObjectManager {
    public BusinessObjectManager() {
    }

    public abstract ConnectionProvider getConnectionProvider() throws Exception;

    public abstract PersistenceMetaData getPersistenceMetaData();

    /** The business object of the current row. */
    protected abstract Object getBusinessObject(ResultSet rs) throws Exception;

    protected abstract Collection getCollection(ResultSet rs) throws Exception;

    /**
     * What the callback of the mode makes of the rows: 0 the first business object (null when there is
     * no row), -1 getCollection. The other modes of the generated managers (-2 list iterator, -3 to -5
     * XML) are asked by no caller.
     */
    public final Object processResultSet(ResultSet rs, short mode) throws Exception {
        switch (mode) {
            case 0:
                return rs.next() ? getBusinessObject(rs) : null;
            case -1:
                return getCollection(rs);
            default:
                throw new IllegalArgumentException("Unknown query mode " + mode);
        }
    }
}
