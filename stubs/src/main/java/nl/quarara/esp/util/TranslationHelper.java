/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Translates text keys with the text bundle the application names (ESPTranslationContext.setTextBundle)
 * for a locale; a key without a translation (or no bundle at all) answers itself.
 */
package nl.quarara.esp.util;

import java.io.Serializable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import nl.quarara.esp.servlet.ESPTranslationContext;

public class TranslationHelper implements Serializable {
    private static final long serialVersionUID = 1L;

    private Locale locale;

    public TranslationHelper(Locale locale) {
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    public String translate(String key) {
        String bundle = ESPTranslationContext.getTextBundle();
        if (key == null || key.length() == 0 || bundle == null) {
            return key;
        }
        try {
            return ResourceBundle.getBundle(bundle.replace('/', '.'), locale).getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
