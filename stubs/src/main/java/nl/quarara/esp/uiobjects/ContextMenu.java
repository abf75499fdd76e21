/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The context menu of one table row.
 */
package nl.quarara.esp.uiobjects;

public class ContextMenu extends UIObject {
    private static final long serialVersionUID = 1L;

    public ContextMenu() {
    }

    public void addContextMenuItem(ContextAction action) {
        children.add(action);
    }
}
