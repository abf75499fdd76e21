/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The connections to one database: opened with DriverManager when needed, kept open when returned.
 */
package nl.quarara.jsql.sql;

import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import nl.quarara.jsql.DBData;

public class DBConnectionPool implements ConnectionProvider {
    private final DBData dbd;
    private final DBMapping mapping = new DBMapping();
    private final List<DBConnection> idle = new ArrayList<>();

    public DBConnectionPool(DBData dbd) {
        this.dbd = dbd;
    }

    public DBMapping getDBMapping() {
        return mapping;
    }

    public synchronized DBConnection getConnection() throws SQLException {
        if (!idle.isEmpty()) {
            return idle.remove(idle.size() - 1);
        }
        if (dbd.getDriver() != null) {
            try {
                Class.forName(dbd.getDriver());
            } catch (ClassNotFoundException e) {
                throw new SQLException("JDBC driver not found: " + dbd.getDriver(), e);
            }
        }
        return new DBConnection(DriverManager.getConnection(dbd.getURL(), dbd.getUser(), dbd.getPassword()));
    }

    public synchronized void returnConnection(DBConnection dbc) {
        if (dbc != null && !idle.contains(dbc)) {
            idle.add(dbc);
        }
    }

    /** Closes the idle connections; getConnection opens new ones. */
    public synchronized void disconnectAll() {
        for (DBConnection dbc : idle) {
            dbc.close();
        }
        idle.clear();
    }

    /** The schema (IBM i library) of the tables; null when there is none. */
    public String getSchema() {
        return dbd.getSchema();
    }

    public String getPrefix() {
        return dbd.getSchema() == null ? "" : dbd.getSchema() + ".";
    }
}
