/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A query over the table of a business-object manager (implemented by impl.QueryImplementation).
 */
package nl.quarara.jsql;

public interface Query {
    /** The row limit; 0 means no limit. */
    int getMaxObjects();

    void setMaxObjects(int maxObjects);
}
