/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The configuration file jsql_config.properties, found on the class path of this class's loader
 * (WEB-INF/classes in the web app). The keys are described at DBData.
 */
package nl.quarara.jsql;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import nl.quarara.jeelog.Log;

public class DBConfigProperties {
    private static final String FILE_NAME = "jsql_config.properties";

    private static Properties properties;
    private static String loadedStamp;

    /**
     * The properties of the file; empty when there is no file or it cannot be read.
     * The file is read again when it appears, disappears or changes (modification time or length),
     * so a file rewritten at run time is seen on the next call.
     */
    static synchronized Properties getProperties() {
        URL url = DBConfigProperties.class.getClassLoader().getResource(FILE_NAME);
        String stamp = "";
        if (url != null) {
            stamp = url.toString();
            if ("file".equals(url.getProtocol())) {
                try {
                    File file = new File(url.toURI());
                    stamp = stamp + "|" + file.lastModified() + "|" + file.length();
                } catch (Exception e) {
                    // not a plain file name: read once
                }
            }
        }
        if (properties != null && stamp.equals(loadedStamp)) {
            return properties;
        }
        Properties read = new Properties();
        if (url != null) {
            try (InputStream in = url.openStream()) {
                read.load(in);
            } catch (Exception e) {
                Log.error("Cannot read " + url + ": " + e.getMessage());
            }
        }
        properties = read;
        loadedStamp = stamp;
        return properties;
    }
}
