/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A popup window on top of the screen. A window made with a close method shows a "close" action that
 * calls that adapter method.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;

public class Window extends UIObject {
    private static final long serialVersionUID = 1L;

    private String top;
    private Action closeAction;

    public Window() {
    }

    public Window(Adapter adapter, String closeMethod) {
        closeAction = new Action("close", adapter, closeMethod);
    }

    public void setTop(String px) {
        this.top = px;
    }

    public void add(UIObject object) {
        children.add(object);
    }

    /** Takes the window off the screen. */
    public void closeWindow(DataObject dataObject) {
        dataObject.getScreen().removeUIObject(this, false);
    }

    @Override
    public List<UIObject> getChildren() {
        if (closeAction == null) {
            return children;
        }
        List<UIObject> all = new ArrayList<UIObject>(children);
        all.add(closeAction);
        return all;
    }
}
