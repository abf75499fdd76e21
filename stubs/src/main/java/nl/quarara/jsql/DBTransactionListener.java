/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A participant told about the end of an AtomicDBTransaction; the project starts no transactions, so
 * nothing tells it.
 */
package nl.quarara.jsql;

public interface DBTransactionListener {
}
