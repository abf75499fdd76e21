/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A static text.
 */
package nl.quarara.esp.uiobjects;

public class Label extends UIObject {
    private static final long serialVersionUID = 1L;

    public Label(String textKey) {
        setLabel(textKey);
    }
}
