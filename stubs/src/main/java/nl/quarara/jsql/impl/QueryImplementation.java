/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The query: SELECT * FROM <prefix><table> [WHERE <filter>] [ORDER BY <ordering>], filter and ordering
 * translated from attribute names to column names, :name parameters bound from the parameters map,
 * at most maxObjects rows (0: all). The result set goes to the manager's callback for the mode.
 */
package nl.quarara.jsql.impl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import nl.quarara.jsql.exception.JSQLException;
import nl.quarara.jsql.sql.BusinessObjectManager;
import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;
import nl.quarara.jsql.sql.PersistenceMetaData;
import nl.quarara.jsql.sql.QueryTranslator;

public class QueryImplementation implements nl.quarara.jsql.ExecutableQuery {
    private final BusinessObjectManager manager;
    private String filter;
    private String ordering;
    private Map parameters;
    private int maxObjects;
    // Kept for the callers; with the object cache off it changes nothing.
    private boolean cacheable;

    /** manager: the manager of getCollection(); null when the query is executed with a manager. */
    public QueryImplementation(BusinessObjectManager manager, String filter, String ordering, int maxObjects) {
        this.manager = manager;
        this.filter = filter;
        this.ordering = ordering;
        this.maxObjects = maxObjects;
    }

    public int getMaxObjects() {
        return maxObjects;
    }

    public void setMaxObjects(int maxObjects) {
        this.maxObjects = maxObjects;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    /** All business objects of the manager the query was made for (QueryFactory.create(manager)). */
    public Collection getCollection() throws Exception {
        if (manager == null) {
            throw new IllegalStateException("Query not made for a manager");
        }
        return (Collection) execute(manager, (short) -1);
    }

    /**
     * Runs the query on the table of mgr and answers what mgr's callback for the mode makes of the rows:
     * 0 the first business object or null, -1 a Collection, -2 a ListIterator, -3 a Document,
     * -4 a DocumentFragment, -5 a list of DocumentFragments.
     */
    public Object execute(BusinessObjectManager mgr, short mode) throws Exception {
        ConnectionProvider provider = mgr.getConnectionProvider();
        PersistenceMetaData pmd = mgr.getPersistenceMetaData();
        List<String> names = new ArrayList<>();
        StringBuilder sql = new StringBuilder("SELECT * FROM ");
        sql.append(provider.getPrefix()).append(pmd.getTableName(provider));
        if (filter != null && filter.trim().length() > 0) {
            sql.append(" WHERE ").append(QueryTranslator.translateObjectQuery(filter, pmd, provider, names));
        }
        if (ordering != null && ordering.trim().length() > 0) {
            sql.append(" ORDER BY ").append(QueryTranslator.translateObjectQuery(ordering, pmd, provider, names));
        }
        DBConnection dbc = provider.getConnection();
        try (PreparedStatement prep = dbc.getJDBCConnection().prepareStatement(sql.toString())) {
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                if (parameters == null || !parameters.containsKey(name)) {
                    throw new JSQLException("No value for query parameter :" + name);
                }
                prep.setObject(i + 1, parameters.get(name));
            }
            if (maxObjects > 0) {
                prep.setMaxRows(maxObjects);
            }
            try (ResultSet rs = prep.executeQuery()) {
                return mgr.processResultSet(rs, mode);
            }
        } finally {
            provider.returnConnection(dbc);
        }
    }
}
