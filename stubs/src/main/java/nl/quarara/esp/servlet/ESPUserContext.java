/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The current user's locale (the locale of the current request's session).
 */
package nl.quarara.esp.servlet;

import java.util.Locale;

import nl.quarara.esp.dataobject.DataObject;

public class ESPUserContext {

    public static Locale getLocale() {
        DataObject current = ESPSessionContext.getDataObject();
        return current == null ? Locale.getDefault() : current.getLocale();
    }
}
