package nl.quarara.spoolfilemanager.language;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import nl.quarara.spoolfilemanager.Application;

/**
 * Texts outside a request, from the application's text bundle; the key itself where there is no text.
 */
public class LanguageHelper {

    public static String getString(String key, Locale locale) {
        if (key == null) {
            return null;
        }
        try {
            return ResourceBundle.getBundle(new Application().getTextCodePaths().replace('/', '.'), locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
