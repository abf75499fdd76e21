/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.ApplicationAdapter), which is not published.
 * Base of an application's description for the Suite: name, texts, life cycle, database and settings.
 */
package nl.quarara.vegas.suite;

import javax.servlet.ServletContextListener;

import nl.quarara.esp.uiobjects.UIObject;

public abstract class ApplicationAdapter {

    public abstract String getApplicationName();

    public abstract String getApplicationLabel();

    /** Resource path of the application's text bundles. */
    public abstract String getTextCodePaths();

    public abstract ServletContextListener getServletContextListener();

    /** Rows {application, label key, value} for the information page. */
    public abstract String[][] getApplicationInfo();

    public abstract Database getDatabase();

    public abstract boolean hasApplicationSettings() throws Exception;

    public abstract Object createApplicationSettings() throws Exception;

    public abstract Object createApplicationSubSettings(String name) throws Exception;

    /** The panel that edits the given settings object. */
    public abstract UIObject getSettingMaintenenanceUIComponent(Object settings) throws Exception;
}
