/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.AS400JDBCDriver): the JDBC driver of
 * the host's database. It accepts jdbc:as400://<system>/<schema>[;properties], signs on with the user and password
 * (see AS400) and hands on to the H2 database db/sfm in the system's folder (AUTO_SERVER=TRUE, so another process
 * can connect too), in which it creates the schema when it is missing and makes it the current one. H2 itself is
 * always opened as user sa without password; the properties after ';' are ignored. Without a schema the user's
 * name is the schema, as with the host's default SQL naming.
 */
package com.ibm.as400.access;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

public class AS400JDBCDriver implements Driver {

    private static final String PREFIX = "jdbc:as400://";

    static {
        try {
            DriverManager.registerDriver(new AS400JDBCDriver());
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.toLowerCase().startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String rest = url.substring(PREFIX.length());
        if (rest.indexOf(';') >= 0) {
            rest = rest.substring(0, rest.indexOf(';'));
        }
        String systemName = rest;
        String schema = "";
        if (rest.indexOf('/') >= 0) {
            systemName = rest.substring(0, rest.indexOf('/'));
            schema = rest.substring(rest.indexOf('/') + 1).trim();
        }
        AS400 system;
        try {
            system = new AS400(systemName, info.getProperty("user"), info.getProperty("password"));
        } catch (AS400SecurityException e) {
            throw new SQLException(e.getMessage(), "28000", e);
        } catch (IOException e) {
            throw new SQLException(e.getMessage(), "08001", e);
        }
        if (schema.length() == 0) {
            schema = system.getUserId();
        }
        Properties h2 = new Properties();
        h2.setProperty("user", "sa");
        h2.setProperty("password", "");
        String h2Url = "jdbc:h2:file:" + system.getSubFolder("db").getAbsolutePath() + "/sfm;AUTO_SERVER=TRUE";
        Connection connection = org.h2.Driver.load().connect(h2Url, h2);
        try {
            Statement statement = connection.createStatement();
            statement.execute("CREATE SCHEMA IF NOT EXISTS " + schema);
            statement.execute("SET SCHEMA " + schema);
            statement.close();
        } catch (SQLException e) {
            connection.close();
            throw e;
        }
        return connection;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException("No logger");
    }
}
