/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.DatabaseAdapter), which is not published.
 * Base of an application's Database; the application names its manager class.
 */
package nl.quarara.vegas.suite;

public abstract class DatabaseAdapter implements Database {

    public DatabaseAdapter() {
    }
}
