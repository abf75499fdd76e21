/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * One JDBC connection with its prepared statements cached by key.
 */
package nl.quarara.jsql.sql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public class DBConnection {
    private final Connection connection;
    private final Map<String, PreparedStatement> statements = new HashMap<>();

    DBConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * The statement cached under key, or null. A cached statement whose last result set is still open is
     * not handed out again (a caller may still read it after returning the connection): then the answer
     * is null too, and the caller prepares a new one.
     */
    public PreparedStatement getPreparedStatement(String key) throws SQLException {
        PreparedStatement prep = statements.get(key);
        if (prep != null) {
            ResultSet rs = prep.getResultSet();
            if (rs != null && !rs.isClosed()) {
                return null;
            }
        }
        return prep;
    }

    /** Prepares sql and caches it under key. */
    public PreparedStatement getPreparedStatement(String key, String sql) throws SQLException {
        PreparedStatement prep = connection.prepareStatement(sql);
        statements.put(key, prep);
        return prep;
    }

    public int executeUpdate(String sql) throws SQLException {
        try (Statement statement = connection.createStatement()) {
            return statement.executeUpdate(sql);
        }
    }

    /** The JDBC connection, for the framework's own statements. */
    public Connection getJDBCConnection() {
        return connection;
    }

    void close() {
        try {
            connection.close();
        } catch (SQLException e) {
            // already gone
        }
    }
}
