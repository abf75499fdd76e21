/*
 * Runs when the web application starts and stops. On start, if database properties are provided, a
 * DBManager built by reflection from the configured manager class name converts the application's
 * default DBData. Deamon.start then runs in every case, and context shutdown calls Deamon.stop.
 */
package nl.quarara.spoolfilemanager.session;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.http.HttpServletRequest;

import nl.quarara.jeelog.Log;
import nl.quarara.jsql.DBData;
import nl.quarara.jsql.sql.DBManager;
import nl.quarara.spoolfilemanager.Application;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.deamons.Deamon;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;

/**
 * Start and end of the web application: converts the database, then starts the deamons; stops them at the end.
 */
public class ApplicationLifeCycleListener implements ServletContextListener {

    public void contextInitialized(ServletContextEvent event) {
        try {
            // Without database properties no conversion is attempted, but the daemons are still
            // started below.
            if (DBPropertiesHelper.dbPropertiesProvided()) {
                DBManager manager = (DBManager) Class.forName(new Application().getDatabase().getManagerClassName()).getDeclaredConstructor().newInstance();
                manager.convert(DBData.getDefaultDBData(Constants.APPLICATION));
            }
        } catch (Exception e) {
            // Any failure is only logged, such as an unknown manager class, a failed instantiation
            // or a conversion error, so startup continues and the daemons start anyway.
            Log.error(e);
        }
        Deamon.start();
    }

    public void contextDestroyed(ServletContextEvent event) {
        Deamon.stop();
    }

    /**
     * Hands the request to Constants.setClassPath; nothing in this class calls it.
     */
    public static void setContextName(HttpServletRequest request) {
        Constants.setClassPath(request);
    }
}
