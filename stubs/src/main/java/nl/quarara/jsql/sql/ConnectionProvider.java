/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Hands out connections to one database (DBConnectionPool; a transaction would be another).
 */
package nl.quarara.jsql.sql;

import java.sql.SQLException;

public interface ConnectionProvider {
    DBMapping getDBMapping();

    DBConnection getConnection() throws SQLException;

    /** Gives the connection back; it stays open with its prepared statements. */
    void returnConnection(DBConnection dbc);

    /** The schema with its separator ("SFM."), empty when there is no schema. */
    String getPrefix();
}
