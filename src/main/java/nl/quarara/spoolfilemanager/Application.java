/*
 * Registers the SpoolfileManager application with the suite framework by overriding
 * ApplicationAdapter hooks. These hooks supply the application's name and label, its text
 * resources, a lifecycle listener, a database adapter that names ApplicationDBManager, and a panel
 * for editing settings. Settings are kept as a Map stored under Constants.APPLICATION in the suite
 * Settings. getApplicationSettings reads that Map through Suite, while setApplicationSettings
 * loads the Settings, replaces the entry and saves them again.
 */
package nl.quarara.spoolfilemanager;

import java.net.URL;
import java.sql.Driver;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContextListener;

import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.jsql.DBData;
import nl.quarara.spoolfilemanager.db.ApplicationDBManager;
import nl.quarara.spoolfilemanager.session.ApplicationLifeCycleListener;
import nl.quarara.spoolfilemanager.ui.ApplicationSettingsPanel;
import nl.quarara.suite.beans.Settings;
import nl.quarara.vegas.suite.ApplicationAdapter;
import nl.quarara.vegas.suite.Database;
import nl.quarara.vegas.suite.DatabaseAdapter;
import nl.quarara.vegas.suite.Suite;

/**
 * Main specification of the SpoolfileManager application
 */
public class Application extends ApplicationAdapter {
    public String getApplicationName() {
        return Constants.APPLICATION;
    }
    public String getApplicationLabel() {
        return Constants.APPLICATION_NAME;
    }
    public String getTextCodePaths() {
        return "nl/quarara/spoolfilemanager/ui/" + "Texts";
    }
    public ServletContextListener getServletContextListener() {
        return new ApplicationLifeCycleListener();
    }
    /**
     * Builds rows of {application name, label key, value} describing the version and the JDBC
     * connection. Any failure while reading the driver appends " PROBLEM ==> " and the exception
     * message to whatever driver text exists so far, and leaves compliant as "?". For example, an
     * unknown driver class gives "<driverName> PROBLEM ==> ...". If the default DBData cannot be
     * obtained, data stays null and the URL, schema and user rows show "?".
     */
    public String[][] getApplicationInfo() {
        String[][] thisApplicationInfo = null;
        DBData data = null;
        String jdriver = "";
        String compliant = "?";
        try {
            data = DBData.getDefaultDBData(Constants.APPLICATION);
            String driverName = data.getDriver();
            jdriver = driverName;
            // The driver is instantiated reflectively only to read its major and minor version and
            // its JDBC-compliance flag.
            Driver driver = (Driver)Class.forName(driverName).newInstance();
            jdriver = jdriver + ", version: " + driver.getMajorVersion() + "." + driver.getMinorVersion() + " ";
            compliant = (driver.jdbcCompliant()) ? "yes" : "no";
       } catch (Exception e) {
            jdriver = jdriver + " PROBLEM ==> " + e.getMessage();
        }
        thisApplicationInfo = new String[][] {
                {Constants.APPLICATION_NAME, "Label.Version", Constants.VERSION},
                {Constants.APPLICATION_NAME, "Label.JDBCDriver", jdriver},
                {Constants.APPLICATION_NAME, "JDBC compliant", compliant},
                {Constants.APPLICATION_NAME, "Label.DBURL", (data == null) ? "?" : data.getURL()},
                {Constants.APPLICATION_NAME, "Label.DBSchema", (data == null) ? "?" : data.getSchema()},
                {Constants.APPLICATION_NAME, "Label.DBUser", (data == null) ? "?" : data.getUser()}
        };
        return thisApplicationInfo;
    }
    public Database getDatabase() {
        // Only the manager class name is overridden; every other Database method comes from
        // DatabaseAdapter.
        return new DatabaseAdapter() {
            public String getManagerClassName() {
                return ApplicationDBManager.class.getName();
            }
        };
    }
    public boolean hasApplicationSettings() throws Exception {
        return true;
    }
    /**
     * New settings start as an empty Map, which is the type the settings panel and
     * getApplicationSettings cast to.
     */
    public Object createApplicationSettings() throws Exception {
        return new HashMap();
    }
    /**
     * The sub-settings name is not used; each call returns a new empty Map.
     */
    public Object createApplicationSubSettings(String s) throws Exception {
        return new HashMap();
    }
    public UIObject getSettingMaintenenanceUIComponent(Object o)
        throws Exception {
        // The settings object must be a Map, as created by createApplicationSettings; any other
        // type fails here with a ClassCastException.
        return new ApplicationSettingsPanel((Map)o);
    }
    public static Map getApplicationSettings() {
        return (Map)Suite.getApplicationSettings(Constants.APPLICATION);
    }
    public static void setApplicationSettings(Map settings)
        throws Exception {
        // Load, modify and save are done in that order, so the whole Map for this application is
        // replaced while other applications' entries are kept.
        Settings s = Settings.load();
        s.getApplicationSettings().put(Constants.APPLICATION, settings);
        Settings.save(s);
    }
    /**
     * Finds jsql_config.properties through the class loader of DBConfigProperties and swaps its
     * WEB-INF/classes suffix for the Templates folder. For example,
     * ".../app/WEB-INF/classes/jsql_config.properties" becomes ".../app/Templates/". The result is
     * the resource URL's string form, so it keeps any scheme prefix such as "file:".
     */
    public static String getTemplateDirectory() {
        String templateURL = "";
        System.out.println("in Template directory ");
        URL templateDirectory ;
        templateDirectory = DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties");
        String url = templateDirectory.toString();
        System.out.println("De url is " + url);
        if (url.contains("/")) {
            templateURL = url.replace("WEB-INF/classes/jsql_config.properties", "Templates/");
        } else {
            // Only URLs without any forward slash take this branch, which matches a
            // backslash-separated path.
            templateURL = url.replace("WEB-INF\\classes\\jsql_config.properties", "Templates\\");
        }
        return templateURL;
    }

}
