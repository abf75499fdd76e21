/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.SuiteEventListener), which is not published.
 * Told about an event of the Suite; stand-alone there is none (see Suite), so nothing tells it.
 */
package nl.quarara.vegas.suite;

public interface SuiteEventListener {
}
