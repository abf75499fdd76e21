/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A lookup input whose choices are the beans of a collection: the value property of a bean is the value,
 * its description property the description.
 */
package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import nl.quarara.esp.util.MethodInvoker;

public class CollectionReferenceField extends Field {
    private static final long serialVersionUID = 1L;

    private Collection items;
    private Class itemClass;
    private String valueField;
    private String descriptionField;
    private int descriptionLength;
    private String[] tableFields;
    private String[] tableHeaderLabels;
    private short[] tableHeaderSizes;
    private String[] searchFields;
    private String[] searchFieldLabels;
    private boolean validation;

    public CollectionReferenceField(String labelKey, Collection items, Class itemClass) {
        super(labelKey);
        this.items = items;
        this.itemClass = itemClass;
    }

    public void setValueField(String property) {
        this.valueField = property;
    }

    public void setDescriptionField(String property) {
        this.descriptionField = property;
    }

    public void setDescriptionLength(int descriptionLength) {
        this.descriptionLength = descriptionLength;
    }

    public void setTableFields(String[] properties) {
        this.tableFields = properties;
    }

    public void setTableHeaderLabels(String[] labels) {
        this.tableHeaderLabels = labels;
    }

    public void setTableHeaderSizes(short[] sizes) {
        this.tableHeaderSizes = sizes;
    }

    public void setSearchFields(String[] properties) {
        this.searchFields = properties;
    }

    public void setSearchFieldLabels(String[] labels) {
        this.searchFieldLabels = labels;
    }

    /** From now on the value must be one of the collection's values. */
    public void addValidation() {
        this.validation = true;
    }

    @Override
    public void validate() throws Exception {
        super.validate();
        if (validation && getValue().trim().length() > 0 && find(getValue()) == null) {
            setInvalidTag();
            throw new UserErrorMessage("key_not_found");
        }
    }

    /** The choices: value to description. */
    public Map<String, String> getChoices() {
        Map<String, String> choices = new LinkedHashMap<String, String>();
        if (items != null) {
            for (Object item : items) {
                choices.put(text(item, valueField), text(item, descriptionField));
            }
        }
        return choices;
    }

    private Object find(String value) {
        if (items == null || value == null || value.trim().length() == 0) {
            return null;
        }
        for (Object item : items) {
            if (text(item, valueField).trim().equals(value.trim())) {
                return item;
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
