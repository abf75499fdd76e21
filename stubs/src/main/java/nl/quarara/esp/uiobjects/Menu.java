/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A drop-down menu of the menu bar.
 */
package nl.quarara.esp.uiobjects;

public class Menu extends UIObject {
    private static final long serialVersionUID = 1L;

    private String type;
    private String icon;

    public Menu(String labelKey, String type) {
        setLabel(labelKey);
        this.type = type;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void addMenuItem(Action action) {
        children.add(action);
    }
}
