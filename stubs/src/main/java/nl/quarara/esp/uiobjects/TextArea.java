/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A multi-line text input.
 */
package nl.quarara.esp.uiobjects;

public class TextArea extends Field {
    private static final long serialVersionUID = 1L;

    private boolean discardLabel;
    private int height;

    public TextArea(String labelKey) {
        super(labelKey);
    }

    public void setDiscardLabel(boolean discardLabel) {
        this.discardLabel = discardLabel;
    }

    public void setHeight(int rows) {
        this.height = rows;
    }

    public void setValueAsString(String text) {
        setValue(text);
    }
}
