/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A bar of buttons.
 */
package nl.quarara.esp.uiobjects;

public class FloatBar extends UIObject {
    private static final long serialVersionUID = 1L;

    public FloatBar() {
    }

    public void addAction(Action action) {
        children.add(action);
    }
}
