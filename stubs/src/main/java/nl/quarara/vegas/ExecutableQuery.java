/*
 * Stand-in for the maker's vegas library (nl.quarara.vegas), which is not published; part of the jsql
 * persistence framework stand-in.
 * A query bound to a manager (QueryFactory.create(manager)), used by the UI to list its business objects.
 */
package nl.quarara.vegas;

import java.util.Collection;

public interface ExecutableQuery {
    /** All business objects of the bound manager. */
    Collection getCollection() throws Exception;
}
