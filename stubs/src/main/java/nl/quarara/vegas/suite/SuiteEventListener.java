/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.SuiteEventListener), which is not published.
 * Told about an event of the Suite.
 */
package nl.quarara.vegas.suite;

public interface SuiteEventListener {

    void onEvent(String eventType);
}
