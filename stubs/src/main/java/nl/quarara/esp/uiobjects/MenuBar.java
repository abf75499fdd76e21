/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The application's menu bar of a session (Adapter.setMenuBar): buttons and menus.
 */
package nl.quarara.esp.uiobjects;

public class MenuBar extends UIObject {
    private static final long serialVersionUID = 1L;

    public MenuBar() {
    }

    public void addAction(Action action) {
        children.add(action);
    }

    public void addMenu(Menu menu) {
        children.add(menu);
    }
}
