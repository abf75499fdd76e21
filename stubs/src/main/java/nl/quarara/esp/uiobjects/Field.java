/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A text input with its label key, value and flags. Values typed by the user arrive through
 * setInputValue (servlet or test), which applies the "upper" type and the maximum length.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class Field extends UIObject implements InputComponent {
    private static final long serialVersionUID = 1L;

    private String value = "";
    private int length;
    private int maxLength;
    private boolean mandatory;
    private boolean readonly;
    private String type;
    private boolean invalid;
    /** Runs when the user changes the value (CheckBox.setAction, ComboBox.add). */
    protected Action changeAction;

    public Field(String labelKey) {
        setLabel(labelKey);
    }

    public Field setValue(String value) {
        this.value = value == null ? "" : value;
        return this;
    }

    /** Clears the value. */
    public void setValue() {
        setValue("");
    }

    public String getValue() {
        return value;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public boolean isReadonly() {
        return readonly;
    }

    /** "upper" turns typed input into upper case; "password" hides the value on screen. */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setInvalidTag() {
        invalid = true;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public void clearInvalidTag() {
        invalid = false;
    }

    /** Checks the input: a mandatory field must not be empty. */
    public void validate() throws Exception {
        if (mandatory && getValue().trim().length() == 0) {
            setInvalidTag();
            throw new UserErrorMessage("field_mandatory");
        }
    }

    /** Takes a value the user typed; answers whether the value changed. */
    public boolean setInputValue(String input) {
        String old = getValue();
        if (input != null && "upper".equalsIgnoreCase(type)) {
            input = input.toUpperCase();
        }
        if (input != null && maxLength > 0 && input.length() > maxLength) {
            input = input.substring(0, maxLength);
        }
        setValue(input);
        return !old.equals(getValue());
    }

    /** Called after the user changed the value: runs the change action, if any. */
    public void valueChanged(DataObject dataObject) throws Exception {
        if (changeAction != null) {
            changeAction.run(dataObject);
        }
    }
}
