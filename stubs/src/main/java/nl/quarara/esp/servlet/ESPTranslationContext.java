/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The text bundle of the application (the base name Application.getTextCodePaths() answers, set by the
 * servlet from its init parameter "textBundle") and the translator of the current session.
 */
package nl.quarara.esp.servlet;

import nl.quarara.esp.util.TranslationHelper;

public class ESPTranslationContext {
    private static volatile String textBundle;

    public static void setTextBundle(String baseName) {
        textBundle = baseName;
    }

    /** The base name of the text bundle, or null when there is none. */
    public static String getTextBundle() {
        return textBundle;
    }

    public static TranslationHelper getTranslationHelper() {
        return new TranslationHelper(ESPUserContext.getLocale());
    }
}
