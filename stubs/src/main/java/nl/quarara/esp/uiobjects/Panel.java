/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A container for a part of a screen (a tab of a larger form).
 */
package nl.quarara.esp.uiobjects;

public class Panel extends UIObject {
    private static final long serialVersionUID = 1L;

    public Panel() {
    }

    public void addUIObject(UIObject object) {
        children.add(object);
    }
}
