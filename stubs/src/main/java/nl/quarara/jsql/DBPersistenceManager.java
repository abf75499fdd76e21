/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Entry point of the framework: one connection pool per database; the object cache is off.
 */
package nl.quarara.jsql;

import java.util.HashMap;
import java.util.Map;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnectionPool;

public class DBPersistenceManager {
    private static final Map<DBData, DBConnectionPool> pools = new HashMap<>();

    /** The pooled provider of the database (the project starts no transactions). */
    public static synchronized ConnectionProvider getConnectionProvider(DBData dbd) {
        DBConnectionPool pool = pools.get(dbd);
        if (pool == null) {
            pool = new DBConnectionPool(dbd);
            pools.put(dbd, pool);
        }
        return pool;
    }

    /** null: the cache is off. */
    public static Cache getCache() {
        return null;
    }

    /** With the cache off the object itself is the instance to use. */
    public static Object cache(Object businessObject) {
        return businessObject;
    }

    /** With the cache off there is nothing to remove. */
    public static void removeFromCache(Object businessObject) {
    }
}
