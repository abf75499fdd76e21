/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Creates and converts the database of an application. The versions are kept in the table DBVERSION
 * (versionName VARCHAR(50) primary key, versionValue VARCHAR(50)) in the schema, rows "database"
 * (the database version) and "application" (the application version; the new database version is
 * stored there too).
 */
package nl.quarara.jsql.sql;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.DBPersistenceManager;

public abstract class DBManager {
    private static final String VERSION_TABLE = "DBVERSION";

    private String currentDataBaseVersion;
    private String dbApplicationVersion;

    public DBManager() {
    }

    /** true: the tables need no conversion. */
    protected abstract boolean skipConversion(DBConnectionPool pool) throws Exception;

    /** The database version this program needs. */
    protected abstract String getNewDataBaseVersion();

    /** Called after the tables were created or converted. */
    protected abstract void postConvert(DBConnectionPool pool) throws Exception;

    /** Called last, also when the conversion was skipped. */
    protected abstract void finalize(DBConnectionPool pool) throws Exception;

    public abstract PersistenceMetaData[] getPersistenceMetaDataArray();

    /** The database version stored before this conversion; null on a new database. */
    protected String getCurrentDataBaseVersion() {
        return currentDataBaseVersion;
    }

    /** The application version stored before this conversion; null on a new database. */
    protected String getDBApplicationVersion() {
        return dbApplicationVersion;
    }

    /**
     * Reads the stored versions (creating the schema and DBVERSION when missing); unless skipConversion
     * says so: creates the missing tables of getPersistenceMetaDataArray(), adds their missing columns,
     * calls postConvert and stores getNewDataBaseVersion(); then calls finalize.
     */
    public void convert(DBData dbd) throws Exception {
        DBConnectionPool pool = (DBConnectionPool) DBPersistenceManager.getConnectionProvider(dbd);
        Map<String, Set<String>> tables = readTables(pool);
        if (!tables.containsKey(VERSION_TABLE)) {
            createTable(pool, VERSION_TABLE, new String[] {"versionName"},
                    new String[][] {{"versionName", "VARCHAR(50)"}, {"versionValue", "VARCHAR(50)"}});
        }
        currentDataBaseVersion = readVersion(pool, "database");
        dbApplicationVersion = readVersion(pool, "application");

        if (!skipConversion(pool)) {
            PersistenceMetaData[] pmds = getPersistenceMetaDataArray();
            for (int i = 0; i < pmds.length; i++) {
                String table = pmds[i].getTableName(pool);
                Set<String> columns = tables.get(table.toUpperCase());
                if (columns == null) {
                    createTable(pool, table, pmds[i].getKeyNames(), pmds[i].getColumns());
                } else {
                    addMissingColumns(pool, table, columns, pmds[i].getColumns());
                }
            }
            postConvert(pool);
            writeVersion(pool, "database", getNewDataBaseVersion());
            writeVersion(pool, "application", getNewDataBaseVersion());
        }
        finalize(pool);
    }

    /** Upper-cased table names of the schema with their upper-cased column names; creates the schema if needed. */
    private Map<String, Set<String>> readTables(DBConnectionPool pool) throws SQLException {
        Map<String, Set<String>> tables = new HashMap<>();
        DBConnection dbc = pool.getConnection();
        try {
            Connection con = dbc.getJDBCConnection();
            DatabaseMetaData meta = con.getMetaData();
            String schema = pool.getSchema();
            if (schema == null) {
                schema = con.getSchema();
            } else if (!schemaExists(meta, schema)) {
                Log.info("Creating schema " + schema);
                dbc.executeUpdate("CREATE SCHEMA " + schema);
            }
            try (ResultSet rs = meta.getColumns(null, null, "%", "%")) {
                while (rs.next()) {
                    if (schema != null && schema.equalsIgnoreCase(rs.getString("TABLE_SCHEM"))) {
                        String table = rs.getString("TABLE_NAME").toUpperCase();
                        if (!tables.containsKey(table)) {
                            tables.put(table, new HashSet<String>());
                        }
                        tables.get(table).add(rs.getString("COLUMN_NAME").toUpperCase());
                    }
                }
            }
        } finally {
            pool.returnConnection(dbc);
        }
        return tables;
    }

    private static boolean schemaExists(DatabaseMetaData meta, String schema) throws SQLException {
        try (ResultSet rs = meta.getSchemas()) {
            while (rs.next()) {
                if (schema.equalsIgnoreCase(rs.getString("TABLE_SCHEM"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void createTable(DBConnectionPool pool, String table, String[] keys, String[][] columns)
            throws SQLException {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(pool.getPrefix()).append(table).append(" (");
        for (int i = 0; i < columns.length; i++) {
            sql.append(columns[i][0]).append(' ').append(columns[i][1]).append(", ");
        }
        sql.append("PRIMARY KEY (").append(String.join(", ", keys)).append("))");
        Log.info(sql.toString());
        update(pool, sql.toString());
    }

    private static void addMissingColumns(DBConnectionPool pool, String table, Set<String> present,
            String[][] columns) throws SQLException {
        for (int i = 0; i < columns.length; i++) {
            if (!present.contains(columns[i][0].toUpperCase())) {
                String sql = "ALTER TABLE " + pool.getPrefix() + table + " ADD COLUMN " + columns[i][0] + " " + columns[i][1];
                Log.info(sql);
                update(pool, sql);
            }
        }
    }

    private static void update(DBConnectionPool pool, String sql) throws SQLException {
        DBConnection dbc = pool.getConnection();
        try {
            dbc.executeUpdate(sql);
        } finally {
            pool.returnConnection(dbc);
        }
    }

    private static String readVersion(DBConnectionPool pool, String name) throws SQLException {
        DBConnection dbc = pool.getConnection();
        try (PreparedStatement prep = dbc.getJDBCConnection().prepareStatement(
                "SELECT versionValue FROM " + pool.getPrefix() + VERSION_TABLE + " WHERE versionName = ?")) {
            prep.setString(1, name);
            try (ResultSet rs = prep.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } finally {
            pool.returnConnection(dbc);
        }
    }

    private static void writeVersion(DBConnectionPool pool, String name, String value) throws SQLException {
        DBConnection dbc = pool.getConnection();
        Connection con = dbc.getJDBCConnection();
        try (PreparedStatement update = con.prepareStatement(
                "UPDATE " + pool.getPrefix() + VERSION_TABLE + " SET versionValue = ? WHERE versionName = ?")) {
            update.setString(1, value);
            update.setString(2, name);
            if (update.executeUpdate() == 0) {
                try (PreparedStatement insert = con.prepareStatement(
                        "INSERT INTO " + pool.getPrefix() + VERSION_TABLE + " (versionName, versionValue) VALUES (?, ?)")) {
                    insert.setString(1, name);
                    insert.setString(2, value);
                    insert.executeUpdate();
                }
            }
        } finally {
            pool.returnConnection(dbc);
        }
    }
}
