/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.ApplicationAdapter), which is not published.
 * Base of an application's description for the Suite: name, texts, life cycle, database and settings.
 * The application's class answers them itself; nothing asks them through this type.
 */
package nl.quarara.vegas.suite;

public abstract class ApplicationAdapter {
}
