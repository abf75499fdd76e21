/*
 * Stand-in for the maker's vegas library (nl.quarara.vegas), which is not published; part of the jsql
 * persistence framework stand-in.
 * The description of one attribute of a business object.
 */
package nl.quarara.vegas.meta;

public interface AttributeMeta {
    String getName();
}
