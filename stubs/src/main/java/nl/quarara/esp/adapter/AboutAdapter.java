/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The about page (entry method "about"): application, version and user, the rows of getExtraInfo()
 * grouped by their group key, and the actions added with addAction plus "Button.Exit".
 */
package nl.quarara.esp.adapter;

import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;

public class AboutAdapter extends Adapter {
    private static final long serialVersionUID = 1L;

    private final List<Action> actions = new ArrayList<Action>();

    public AboutAdapter(DataObject dataObject) {
        super(dataObject);
    }

    public void addAction(Action action) {
        actions.add(action);
    }

    public DataObject about(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);
        dataObject.addUIObject(new Header("about", "screen_name"));
        FieldGroup general = new FieldGroup("Label.Application");
        general.add(info("Label.Application", getApplicationName()));
        general.add(info("Label.Version", getApplicationVersion()));
        general.add(info("Label.User", getUserId()));
        general.add(info("Label.Description", getUserDescription()));
        dataObject.addUIObject(general);
        String[][] extra = getExtraInfo();
        FieldGroup group = null;
        for (int i = 0; extra != null && i < extra.length; i++) {
            if (group == null || !String.valueOf(extra[i][0]).equals(group.getLabel())) {
                group = new FieldGroup(extra[i][0]);
                dataObject.addUIObject(group);
            }
            group.add(info(extra[i][1], extra[i][2]));
        }
        FloatBar bar = new FloatBar();
        for (Action action : actions) {
            bar.addAction(action);
        }
        bar.addAction(new Action("Button.Exit", this, "finish"));
        dataObject.addUIObject(bar);
        return dataObject;
    }

    /** Extra rows {group key, label key, value}. */
    protected String[][] getExtraInfo() {
        return null;
    }

    protected String getApplicationName() {
        return "";
    }

    protected String getApplicationVersion() {
        return "";
    }

    protected String getUserId() {
        return "";
    }

    protected String getUserDescription() {
        return "";
    }

    private static Field info(String labelKey, String value) {
        Field field = new Field(labelKey);
        field.setValue(value);
        field.setReadonly(true);
        return field;
    }
}
