/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The DataObject of the request the current thread serves (set by each DataObject made and by its
 * request methods; cleared by the servlet after each request), and the session's setting store.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.jsql.UserSettings;

public class ESPSessionContext {
    private static final ThreadLocal<DataObject> CURRENT = new ThreadLocal<DataObject>();

    public static void setDataObject(DataObject dataObject) {
        if (dataObject == null) {
            CURRENT.remove();
        } else {
            CURRENT.set(dataObject);
        }
    }

    /** The DataObject of the current request, or null. */
    public static DataObject getDataObject() {
        return CURRENT.get();
    }

    /** Sets the per-user settings store of the current session. */
    public static void setSettingStore(UserSettings settings) {
        DataObject current = CURRENT.get();
        if (current != null) {
            current.getSession().setSettingStore(settings);
        }
    }
}
