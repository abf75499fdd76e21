/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A read-only block at the top of a window.
 */
package nl.quarara.esp.uiobjects;

public class HeaderPanel extends UIObject {
    private static final long serialVersionUID = 1L;

    public HeaderPanel() {
    }

    public void addUIObject(UIObject object) {
        children.add(object);
    }
}
