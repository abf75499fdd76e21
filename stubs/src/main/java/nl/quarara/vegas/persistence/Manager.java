/*
 * Stand-in for the maker's vegas library (nl.quarara.vegas), which is not published; part of the jsql
 * persistence framework stand-in.
 * What the UI knows of a business-object manager.
 */
package nl.quarara.vegas.persistence;

import nl.quarara.vegas.ExecutableQuery;

public interface Manager {
    /** A query over all business objects of this manager. */
    ExecutableQuery getExecutableQuery();

    /** The attribute shown as the name of an object. */
    String getNameField();

    /** The attribute shown as the description of an object. */
    String getDescriptionField();
}
