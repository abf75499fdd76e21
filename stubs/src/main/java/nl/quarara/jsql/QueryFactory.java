/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Makes queries. A query made without a manager runs against the manager it is executed with.
 */
package nl.quarara.jsql;

import nl.quarara.jsql.impl.QueryImplementation;
import nl.quarara.jsql.sql.BusinessObjectManager;

public class QueryFactory {
    /** All rows, no limit. */
    public static Query create() {
        return new QueryImplementation(null, null, null, 0);
    }

    public static Query create(BusinessObjectManager manager, String filter, String ordering, int maxObjects) {
        return new QueryImplementation(manager, filter, ordering, maxObjects);
    }

    /** A query for the business objects of the interface; the manager it is given to supplies the table. */
    public static ExecutableQuery create(Class businessObjectInterface) {
        return new QueryImplementation(null, null, null, 0);
    }

    /** All rows of the manager, no limit. */
    public static nl.quarara.vegas.ExecutableQuery create(BusinessObjectManager manager) {
        return new QueryImplementation(manager, null, null, 0);
    }
}
