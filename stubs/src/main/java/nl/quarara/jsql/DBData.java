/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The database of an application, as jsql_config.properties describes it.
 *
 * jsql_config.properties (on the class path, WEB-INF/classes in the web app), for application sfm:
 *   sfm.driver=com.ibm.as400.access.AS400JDBCDriver   JDBC driver class
 *   sfm.url=jdbc:as400://localhost/SFM                  JDBC URL
 *   sfm.schema=SFM                                      schema (IBM i library) of the tables; may be empty
 *   sfm.user=...                                        database user
 *   sfm.password=...                                    its password
 * and two optional framework switches, true or false (default false):
 *   cacheObjectRelations, deferUpdates
 * Values are trimmed. A missing file or a missing/empty sfm.url means "not configured":
 * getDefaultDBData then answers null. The file is read again when it changes (DBConfigProperties).
 */
package nl.quarara.jsql;

import java.util.Objects;

public class DBData {
    private final String application;
    private final String driver;
    private final String url;
    private final String schema;
    private final String user;
    private final String password;

    DBData(String application, String driver, String url, String schema, String user, String password) {
        this.application = application;
        this.driver = driver;
        this.url = url;
        this.schema = schema;
        this.user = user;
        this.password = password;
    }

    /** The database of the application, or null when the file does not configure it (no URL). */
    public static DBData getDefaultDBData(String application) {
        String url = value(application, "url");
        if (url == null) {
            return null;
        }
        return new DBData(application, value(application, "driver"), url, value(application, "schema"),
                value(application, "user"), value(application, "password"));
    }

    /** The trimmed value of key application.name, null when absent or empty. */
    static String value(String application, String name) {
        String s = DBConfigProperties.getProperties().getProperty(application + "." + name);
        if (s == null || s.trim().length() == 0) {
            return null;
        }
        return s.trim();
    }

    /** A number for this database, the same for equal DBData. */
    public int getDBId() {
        return Objects.hash(application, url, schema, user);
    }

    public String getDriver() {
        return driver;
    }

    public String getURL() {
        return url;
    }

    public String getSchema() {
        return schema;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }

    public boolean equals(Object o) {
        if (!(o instanceof DBData)) {
            return false;
        }
        DBData d = (DBData) o;
        return Objects.equals(application, d.application) && Objects.equals(driver, d.driver)
                && Objects.equals(url, d.url) && Objects.equals(schema, d.schema)
                && Objects.equals(user, d.user) && Objects.equals(password, d.password);
    }

    public int hashCode() {
        return Objects.hash(application, driver, url, schema, user, password);
    }
}
