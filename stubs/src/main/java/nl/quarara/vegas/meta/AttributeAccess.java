/*
 * Stand-in for the maker's vegas library (nl.quarara.vegas), which is not published; part of the jsql
 * persistence framework stand-in.
 * Access rules of an attribute (the generated code passes none).
 */
package nl.quarara.vegas.meta;

public interface AttributeAccess {
}
