/*
 * Fills a combo box with document types: a blank first option, then the built-in codes labelled
 * with themselves, merged with the rows of the DocType table. Each row is keyed by its code and
 * labelled by its description, and all options are ordered by code through a TreeMap.
 */
package nl.quarara.spoolfilemanager.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.db.DocType;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;

/**
 * The document types of the mail texts: the built-in codes (the code is the text key of the label) and the
 * external types of table DocType (with their description).
 */
public class DocumentTypeComboBox extends ComboBox {
    private static final long serialVersionUID = 1L;
    private static final String[] TYPES = { Constants.AANMAN, Constants.REKOVZ, Constants.BETSPC, Constants.INCSPC, Constants.VERREK };

    public DocumentTypeComboBox() {
        super("documentType");
        setWidth("220");
        addOption("", "");

        // The TreeMap keeps codes sorted. A DocType row whose code equals a built-in code replaces
        // that code's label with the row's description.
        TreeMap<String, String> map = new TreeMap<>();
        for (int i = 0; i < TYPES.length; i++) {
            map.put(TYPES[i], TYPES[i]);
        }
        try {
            Collection<?> coll = DocTypeManagerFactory.getInstance().getCollection(QueryFactory.create());
            Iterator<?> iter = coll.iterator();
            while (iter.hasNext()) {
                DocType dt = (DocType) iter.next();
                map.put(dt.getDoctype(), dt.getDoctypedescription());
            }
        }
        catch (Exception e) {
            // If the query fails, only the blank option and the built-in codes are offered.
            Log.error(e);
        }
        Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // Passes the map's value (the label) before its key (the code), matching the blank
            // option above.
            addOption(entry.getValue(), entry.getKey());
        }
    }
}
