/*
 * Builds a panel of field groups from GROUPS, filling each field from the settings map it is
 * given. update writes the edited values back into that same map object, so the caller's map
 * changes. Keys listed in CHECKBOXES become check boxes and the rest become plain fields. Every
 * field is also kept in a flat list so update can walk it without going through the groups.
 */
package nl.quarara.spoolfilemanager.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.Panel;
import nl.quarara.spoolfilemanager.Constants;

/**
 * The settings of the application, grouped, edited into the given map.
 */
public class ApplicationSettingsPanel extends Panel {

    private static final long serialVersionUID = 1L;

    /**
     * Each row starts with the group's label key, and the remaining entries are setting keys. In
     * the last two rows the label key is repeated as the first field, so XMLDELIVERY and
     * EXTERNALDELIVERY are both a group label and a check box.
     */
    private static final String[][] GROUPS = {
        { Constants.APPLICATIONTEXT, Constants.SERVERAPPLICATION, Constants.PROGRAM_LIBRARY, Constants.DATA_LIBRARY, Constants.OPERATIONAREA, Constants.FOLDER },
        { Constants.OUTPUTQUEUE, Constants.QUEUE_LIBRARY, Constants.QUEUE_NAME },
        { Constants.MAIL, Constants.MAILSERVER, Constants.MAILPORT, Constants.AUTOMAIL },
        { Constants.MARGIN, Constants.LEFTMARGIN, Constants.TOPMARGIN, Constants.FONTSIZE },
        { Constants.OFFICEDOWNLOAD, Constants.OFFICEDOWNLOADOPTIONS },
        { Constants.ONBASE, Constants.ONBASECOUPLING },
        { Constants.XMLDELIVERY, Constants.XMLDELIVERY, Constants.XMLFOLDER, Constants.XMLINTERVAL },
        { Constants.EXTERNALDELIVERY, Constants.EXTERNALDELIVERY, Constants.MONITORFOLDER, Constants.MONITORINTERVAL }
    };
    private static final String[] CHECKBOXES = { Constants.AUTOMAIL, Constants.OFFICEDOWNLOADOPTIONS, Constants.ONBASECOUPLING, Constants.XMLDELIVERY, Constants.EXTERNALDELIVERY };

    private Map settings;
    private List<Field> fields = new ArrayList<Field>();

    public ApplicationSettingsPanel(Map settings) {
        this.settings = settings;
        for (int i = 0; i < GROUPS.length; i++) {
            FieldGroup group = new FieldGroup(GROUPS[i][0]);
            // Starts at 1 so the label entry does not become a field.
            for (int j = 1; j < GROUPS[i].length; j++) {
                String key = GROUPS[i][j];
                Field field = Arrays.asList(CHECKBOXES).contains(key) ? new CheckBox(key) : new Field(key);
                Object value = settings.get(key);
                // A missing setting is shown as an empty string, so on update it is removed again
                // rather than stored.
                field.setValue(value == null ? "" : value.toString());
                // The setting key becomes the field name, and update uses that name as the map
                // key.
                field.setName(key);
                fields.add(field);
                group.add(field);
            }
            addUIObject(group);
        }
    }

    /**
     * Puts the values of the fields into the settings; an empty field leaves no setting.
     */
    public void update() {
        for (Field field : fields) {
            // An empty value removes the key instead of storing "", so clearing a field deletes
            // its setting.
            if (field.getValue().length() == 0) {
                settings.remove(field.getName());
            } else {
                settings.put(field.getName(), field.getValue());
            }
        }
    }
}
