/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The type every business-object interface extends.
 */
package nl.quarara.jsql;

public interface BusinessObject {
}
