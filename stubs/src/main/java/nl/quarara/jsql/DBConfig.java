/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Framework settings from jsql_config.properties (see DBData for the keys).
 */
package nl.quarara.jsql;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMImplementation;

public class DBConfig {
    /** The DOM factory for the XML query results. */
    public static DOMImplementation getDOMImplementation() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().getDOMImplementation();
        } catch (Exception e) {
            throw new IllegalStateException("No XML parser: " + e.getMessage(), e);
        }
    }

    /** Key cacheObjectRelations (true/false, default false). */
    public static boolean getCacheObjectRelations() {
        return "true".equalsIgnoreCase(DBConfigProperties.getProperties().getProperty("cacheObjectRelations", "").trim());
    }

    /** Key deferUpdates (true/false, default false). */
    public static boolean getDeferUpdates() {
        return "true".equalsIgnoreCase(DBConfigProperties.getProperties().getProperty("deferUpdates", "").trim());
    }

    /** Key &lt;application&gt;.driver; null when not set. */
    public static String getJDBCDriver(String application) {
        return DBData.value(application, "driver");
    }
}
