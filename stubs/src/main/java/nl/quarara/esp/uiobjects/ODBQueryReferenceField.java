/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A lookup input over the persistent objects of a manager: the choices are
 * manager.getExecutableQuery().getCollection(); the value property is the one set with setValueField,
 * else manager.getNameField(), the description property manager.getDescriptionField(). When the user
 * enters a value of one of the objects, that object becomes the selected object and
 * selectedValueExecuteHook runs.
 */
package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.vegas.persistence.Manager;

public class ODBQueryReferenceField extends Field {
    private static final long serialVersionUID = 1L;

    private Manager manager;
    private String[] tableFields;
    private String[] tableHeaderLabels;
    private String[] tableKeys;
    private short[] tableHeaderSizes;
    private String valueField;
    private boolean showDescription = true;
    private Object selectedObject;

    public ODBQueryReferenceField(Manager manager) {
        super(null);
        this.manager = manager;
    }

    public void setTableFields(String[] properties) {
        this.tableFields = properties;
    }

    public void setTableHeaderLabels(String[] labels) {
        this.tableHeaderLabels = labels;
    }

    public void setValueField(String property) {
        this.valueField = property;
    }

    public void setTableKeys(String[] properties) {
        this.tableKeys = properties;
    }

    public void setTableHeaderSizes(short[] sizes) {
        this.tableHeaderSizes = sizes;
    }

    public void showDescription(boolean show) {
        this.showDescription = show;
    }

    @Override
    public Field setValue(String value) {
        selectedObject = null;
        return super.setValue(value);
    }

    /** The object picked (or entered) in the lookup, or null. */
    public Object getSelectedObject() throws Exception {
        if (selectedObject == null) {
            selectedObject = find(getValue());
        }
        return selectedObject;
    }

    /** Called after the user picked an object; answers true to go on. */
    protected boolean selectedValueExecuteHook(DataObject dataObject) {
        return true;
    }

    @Override
    public void valueChanged(DataObject dataObject) throws Exception {
        selectedObject = find(getValue());
        if (selectedObject != null && !selectedValueExecuteHook(dataObject)) {
            return;
        }
        super.valueChanged(dataObject);
    }

    /** The choices: value to description. */
    public Map<String, String> getChoices() throws Exception {
        Map<String, String> choices = new LinkedHashMap<String, String>();
        for (Object object : objects()) {
            choices.put(text(object, valueProperty()), text(object, manager.getDescriptionField()));
        }
        return choices;
    }

    private Collection objects() throws Exception {
        Collection objects = manager.getExecutableQuery().getCollection();
        return objects == null ? new java.util.ArrayList() : objects;
    }

    private String valueProperty() {
        return valueField != null ? valueField : manager.getNameField();
    }

    private Object find(String value) throws Exception {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        String property = valueProperty();
        for (Object object : objects()) {
            if (text(object, property).trim().equals(value.trim())) {
                return object;
            }
        }
        return null;
    }

    private static String text(Object bean, String property) {
        if (property == null) {
            return "";
        }
        try {
            Object value = MethodInvoker.getProperty(bean, property);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }
}
