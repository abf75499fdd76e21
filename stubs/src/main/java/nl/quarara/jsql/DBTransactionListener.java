/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A participant told about the end of an AtomicDBTransaction.
 */
package nl.quarara.jsql;

public interface DBTransactionListener {
    void commit() throws Exception;

    void rollback(boolean includeBOFields) throws Exception;
}
