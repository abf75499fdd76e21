/*
 * Turns a document-type code into display text. It returns the translation when that differs from
 * the code; otherwise the DocType description found by the code; otherwise the code itself. A null
 * input gives an empty string.
 */
package nl.quarara.spoolfilemanager.util;

import nl.quarara.esp.servlet.ESPTranslationContext;
import nl.quarara.esp.util.Transformer;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;

/**
 * Shows a document-type code as its label: its translation, or the description of an external type.
 */
public class TranslateTransFormer implements Transformer {
    private static final long serialVersionUID = 1L;

    public Object transform(Object o) {
        if (o == null)
            return "";
        String code = o.toString();
        String label = ESPTranslationContext.getTranslationHelper().translate(code);
        // A translation equal to the code is taken as no translation, so the DocType table is
        // tried next.
        if (label != null && !label.equals(code))
            return label;
        try {
            return DocTypeManagerFactory.getInstance().findByPrimaryKey(code).getDoctypedescription();
        }
        catch (Exception e) {
            // Any failure of the lookup falls back to showing the raw code.
            return code;
        }
    }
}
