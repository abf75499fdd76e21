/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A whole-number input.
 */
package nl.quarara.esp.uiobjects;

public class NumberField extends Field {
    private static final long serialVersionUID = 1L;

    private boolean signed;

    public NumberField(String labelKey, int length, boolean signed) {
        super(labelKey);
        setLength(length);
        setMaxLength(length);
        this.signed = signed;
    }
}
