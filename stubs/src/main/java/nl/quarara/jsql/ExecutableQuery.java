/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A query with a filter, ordering and named parameters. Filter and ordering are SQL written in the
 * business object's attribute names (translated by sql.QueryTranslator); a named parameter is
 * written :name and takes its value from the parameters map.
 */
package nl.quarara.jsql;

import java.util.Map;

public interface ExecutableQuery extends Query, nl.quarara.vegas.ExecutableQuery {
    void setCacheable(boolean cacheable);

    void setFilter(String filter);

    void setParameters(Map parameters);

    void setOrdering(String ordering);
}
