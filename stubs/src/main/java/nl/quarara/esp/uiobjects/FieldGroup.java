/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A group of input fields, with an optional label.
 */
package nl.quarara.esp.uiobjects;

public class FieldGroup extends UIObject {
    private static final long serialVersionUID = 1L;

    private int labelWidth;
    private int fieldWidth;
    private boolean border;

    public FieldGroup() {
    }

    public FieldGroup(String labelKey) {
        setLabel(labelKey);
    }

    public FieldGroup(String labelKey, int labelWidth, int fieldWidth) {
        setLabel(labelKey);
        this.labelWidth = labelWidth;
        this.fieldWidth = fieldWidth;
    }

    public void add(UIObject object) {
        children.add(object);
    }

    public void forceBorder(boolean border) {
        this.border = border;
    }
}
