/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Object ids: the table OBJECTID (keyName VARCHAR(255) primary key, lastId BIGINT) holds the last id
 * handed out per key.
 */
package nl.quarara.jsql.sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DBObjectIDGenerator extends PersistenceMetaData {
    private static final DBObjectIDGenerator instance = new DBObjectIDGenerator();

    private DBObjectIDGenerator() {
        super("OBJECTID", new String[] {"keyName"},
                new String[][] {{"keyName", "VARCHAR(255)"}, {"lastId", "BIGINT"}});
    }

    public static PersistenceMetaData getInstance() {
        return instance;
    }

    /** The next id for key, starting at 1. The update only succeeds on the value read, so other processes are safe. */
    public static synchronized long getNewID(String key, ConnectionProvider cp) throws SQLException {
        String table = cp.getPrefix() + instance.getTableName(cp);
        DBConnection dbc = cp.getConnection();
        try {
            while (true) {
                PreparedStatement select = statement(dbc, "select",
                        "SELECT lastId FROM " + table + " WHERE keyName = ?");
                select.setString(1, key);
                Long last = null;
                try (ResultSet rs = select.executeQuery()) {
                    if (rs.next()) {
                        last = Long.valueOf(rs.getLong(1));
                    }
                }
                if (last == null) {
                    PreparedStatement insert = statement(dbc, "insert",
                            "INSERT INTO " + table + " (keyName, lastId) VALUES (?, 1)");
                    insert.setString(1, key);
                    insert.executeUpdate();
                    return 1;
                }
                PreparedStatement update = statement(dbc, "update",
                        "UPDATE " + table + " SET lastId = ? WHERE keyName = ? AND lastId = ?");
                update.setLong(1, last.longValue() + 1);
                update.setString(2, key);
                update.setLong(3, last.longValue());
                if (update.executeUpdate() == 1) {
                    return last.longValue() + 1;
                }
            }
        } finally {
            cp.returnConnection(dbc);
        }
    }

    private static PreparedStatement statement(DBConnection dbc, String name, String sql) throws SQLException {
        String key = DBObjectIDGenerator.class.getName() + "." + name;
        PreparedStatement prep = dbc.getPreparedStatement(key);
        return prep != null ? prep : dbc.getPreparedStatement(key, sql);
    }
}
