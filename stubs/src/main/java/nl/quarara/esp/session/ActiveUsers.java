/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The users logged on, per session.
 */
package nl.quarara.esp.session;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import nl.quarara.esp.dataobject.DataObject;

public class ActiveUsers {
    private static final Map<ESPSession, String[]> USERS = Collections.synchronizedMap(new WeakHashMap<ESPSession, String[]>());

    public static void addUser(String userId, String description, DataObject dataObject) {
        USERS.put(dataObject.getSession(), new String[] { userId, description });
    }

    public static void removeUser(DataObject dataObject) {
        USERS.remove(dataObject.getSession());
    }
}
