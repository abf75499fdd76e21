/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.Database), which is not published.
 * The database of an application: the class that creates and converts it.
 */
package nl.quarara.vegas.suite;

public interface Database {

    /** The class name of the application's database manager (a nl.quarara.jsql.sql.DBManager). */
    String getManagerClassName();
}
