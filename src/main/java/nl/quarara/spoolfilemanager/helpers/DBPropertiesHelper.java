/*
 * Helpers that read the database settings held in SfmDBConfig.
 */
package nl.quarara.spoolfilemanager.helpers;

import nl.quarara.spoolfilemanager.SfmDBConfig;

public class DBPropertiesHelper {

    /**
     * The system (host) of a JDBC URL such as jdbc:as400://SYSTEM/SCHEMA;properties
     */
    public static String extractSystemFromURL(String url) {
        // A null URL or one without "//" gives an empty string instead of an exception.
        if (url == null || url.indexOf("//") < 0) {
            return "";
        }
        String system = url.substring(url.indexOf("//") + 2);
        int end = system.length();
        if (system.indexOf('/') >= 0) {
            end = system.indexOf('/');
        }
        if (system.indexOf(';') >= 0 && system.indexOf(';') < end) {
            end = system.indexOf(';');
        }
        return system.substring(0, end);
    }

    /**
     * Only the URL and user must be non-empty; the password is not checked.
     */
    public static boolean dbPropertiesProvided() {
        return SfmDBConfig.getURL().length() > 0 && SfmDBConfig.getUser().length() > 0;
    }
}
