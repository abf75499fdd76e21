/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Only constructed by the generated classes (into an unused field).
 */
package nl.quarara.jsql.sql;

public class AttributeAccessor {
}
