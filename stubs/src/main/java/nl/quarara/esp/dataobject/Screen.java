/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The current screen of a session: the UI objects on it, in the order they were added. Input fields are
 * named by their explicit name, else their label key, else "field<n>" (n = 1-based position among the
 * screen's input fields). Table rows are numbered from 1 over the visible tables in screen order.
 */
package nl.quarara.esp.dataobject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.util.TranslationHelper;

public class Screen implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<UIObject> objects = new ArrayList<UIObject>();
    private boolean contentModified;

    public void addUIObject(UIObject object) {
        if (object != null && indexOf(object) < 0) {
            objects.add(object);
        }
        contentModified = true;
    }

    public void removeUIObject(UIObject object, boolean unused) {
        int i = indexOf(object);
        if (i >= 0) {
            objects.remove(i);
        }
        contentModified = true;
    }

    public void setScreenContentModified() {
        contentModified = true;
    }

    public void clear() {
        objects.clear();
        contentModified = true;
    }

    public List<UIObject> getUIObjects() {
        return new ArrayList<UIObject>(objects);
    }

    /** All input fields on the screen (hidden ones too), in screen order. */
    public List<Field> getFields() {
        List<Field> fields = new ArrayList<Field>();
        collect(objects, Field.class, false, fields);
        return fields;
    }

    /** The name a request parameter uses for the field. */
    public String getInputName(Field field) {
        String name = field.getName();
        if (name != null && name.length() > 0) {
            return name;
        }
        List<Field> fields = getFields();
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i) == field) {
                return "field" + (i + 1);
            }
        }
        return "field";
    }

    /** The visible actions with a label (table header actions included), in screen order. */
    public List<Action> getActions() {
        List<Action> actions = new ArrayList<Action>();
        collect(objects, Action.class, true, actions);
        List<Action> labelled = new ArrayList<Action>();
        for (Action action : actions) {
            if (action.getLabel() != null && action.getLabel().length() > 0) {
                labelled.add(action);
            }
        }
        return labelled;
    }

    /** The visible action with that label; the last one (the topmost window's) when several match. */
    public Action findAction(String label) {
        Action found = null;
        for (Action action : getActions()) {
            if (action.getLabel().equals(label)) {
                found = action;
            }
        }
        return found;
    }

    public List<CommonTable> getTables() {
        List<CommonTable> tables = new ArrayList<CommonTable>();
        collect(objects, CommonTable.class, true, tables);
        return tables;
    }

    /** The rows of the visible tables; row number n is element n - 1. */
    public List<TableRow> getRows() {
        List<TableRow> rows = new ArrayList<TableRow>();
        for (CommonTable table : getTables()) {
            rows.addAll(table.getRows());
        }
        return rows;
    }

    /** The last dialog on screen, or null. */
    public Dialog getDialog() {
        List<Dialog> dialogs = new ArrayList<Dialog>();
        collect(objects, Dialog.class, true, dialogs);
        return dialogs.isEmpty() ? null : dialogs.get(dialogs.size() - 1);
    }

    /**
     * Validates the visible fields: each failing field is marked invalid and gets an error message.
     * Answers false when a field failed.
     */
    public boolean validate(DataObject dataObject) {
        TranslationHelper translator = new TranslationHelper(dataObject.getLocale());
        List<Field> visible = new ArrayList<Field>();
        collect(objects, Field.class, true, visible);
        boolean valid = true;
        for (Field field : visible) {
            field.clearInvalidTag();
            try {
                field.validate();
            } catch (Exception e) {
                field.setInvalidTag();
                String label = field.getLabel() != null && field.getLabel().length() > 0 ? field.getLabel() : getInputName(field);
                dataObject.addUIObject(new Message(translator.translate(e.getMessage()) + ": " + translator.translate(label), "error"));
                valid = false;
            }
        }
        return valid;
    }

    private static <T> void collect(List<UIObject> list, Class<T> type, boolean visibleOnly, List<T> out) {
        for (UIObject object : list) {
            if (object == null || (visibleOnly && object.isHidden())) {
                continue;
            }
            if (type.isInstance(object)) {
                out.add(type.cast(object));
            }
            if (!(object instanceof Field)) {
                collect(object.getChildren(), type, visibleOnly, out);
            }
        }
    }

    private int indexOf(UIObject object) {
        for (int i = 0; i < objects.size(); i++) {
            if (objects.get(i) == object) {
                return i;
            }
        }
        return -1;
    }
}
