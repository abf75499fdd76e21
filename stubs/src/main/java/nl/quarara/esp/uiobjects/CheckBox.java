/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A check box; its value is "true" or "false". Typed input "true", "on", "yes" or "1" ticks it.
 */
package nl.quarara.esp.uiobjects;

public class CheckBox extends Field {
    private static final long serialVersionUID = 1L;

    public CheckBox(String labelKeyOrText) {
        super(labelKeyOrText);
        setValue(false);
    }

    public void setValue(boolean value) {
        setValue(value ? "true" : "false");
    }

    @Override
    public Field setValue(String value) {
        boolean on = "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value)
                || "1".equals(value);
        return super.setValue(on ? "true" : "false");
    }

    public boolean getValueAsBoolean() {
        return "true".equals(getValue());
    }

    /** The action that runs when the user toggles the box. */
    public void setAction(Action action) {
        changeAction = action;
    }
}
