/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * What every business-object implementation offers the framework.
 */
package nl.quarara.jsql;

public interface BusinessObject_Impl {
    boolean isDeleted();
}
