/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The business-object cache type. The stand-in runs with the cache off: DBPersistenceManager.getCache()
 * answers null, and the managers then read every object from the database. No cache is ever made.
 */
package nl.quarara.jsql;

public abstract class Cache {
    /** The cached business object whose hashCode() is that of key, or null. */
    public abstract Object get(String key);
}
