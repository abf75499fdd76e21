/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The connection provider of a transaction. The project starts no transactions, so there is never
 * an instance; the type exists for the business objects' instanceof tests.
 */
package nl.quarara.jsql;

import java.sql.SQLException;

import nl.quarara.jsql.sql.ConnectionProvider;
import nl.quarara.jsql.sql.DBConnection;

public abstract class AtomicDBTransaction implements ConnectionProvider {
    public abstract DBConnection getConnectionForUpdate(BusinessObject_Impl businessObject) throws SQLException;

    public abstract void addListener(DBTransactionListener listener);

    public abstract boolean isActive();

    public abstract void setDeferedForUpdate(BusinessObject_Impl businessObject);
}
