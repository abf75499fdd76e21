/*
 * Stand-in for the maker's Suite (nl.quarara.suite.beans.Settings), which is not published.
 * The Suite's settings, kept in memory: per application id its settings object.
 */
package nl.quarara.suite.beans;

import java.util.HashMap;
import java.util.Map;

public class Settings {
    private static Settings current = new Settings();

    private Map<String, Object> applicationSettings = new HashMap<String, Object>();

    public static synchronized Settings load() {
        return current;
    }

    public static synchronized void save(Settings settings) {
        current = settings;
    }

    public Map<String, Object> getApplicationSettings() {
        return applicationSettings;
    }
}
