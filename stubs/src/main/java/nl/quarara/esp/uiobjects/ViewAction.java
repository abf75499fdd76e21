/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The built-in menu entry for the display options of the browser page; it has nothing to do here.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class ViewAction extends Action {
    private static final long serialVersionUID = 1L;

    public ViewAction() {
        super("view");
    }

    @Override
    public boolean execute(DataObject dataObject) throws Exception {
        return true;
    }
}
