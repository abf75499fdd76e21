package nl.quarara.spoolfilemanager;

import nl.quarara.jsql.DBData;

/**
 * The database settings of application "sfm" as the jsql configuration (jsql_config.properties) holds them.
 * Every value is "" while the database settings are missing.
 */
public class SfmDBConfig {

    private static DBData getDBData() {
        try {
            return DBData.getDefaultDBData(Constants.APPLICATION);
        } catch (Exception e) {
            return null;
        }
    }

    private static String notNull(String value) {
        return (value == null) ? "" : value;
    }

    public static String getURL() {
        DBData data = getDBData();
        return (data == null) ? "" : notNull(data.getURL());
    }

    public static String getSchema() {
        DBData data = getDBData();
        return (data == null) ? "" : notNull(data.getSchema());
    }

    public static String getUser() {
        DBData data = getDBData();
        return (data == null) ? "" : notNull(data.getUser());
    }

    public static String getPassword() {
        DBData data = getDBData();
        return (data == null) ? "" : notNull(data.getPassword());
    }
}
