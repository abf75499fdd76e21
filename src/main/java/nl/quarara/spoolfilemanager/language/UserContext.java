package nl.quarara.spoolfilemanager.language;

import java.util.Locale;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.servlet.ESPUserContext;

/**
 * The locale of the current user; the default locale where no user is bound to the thread (the daemons).
 */
public class UserContext {

    public static Locale getLocale() {
        Locale locale = null;
        if (ESPSessionContext.getDataObject() != null) {
            locale = ESPUserContext.getLocale();
        }
        return (locale == null) ? Locale.getDefault() : locale;
    }
}
