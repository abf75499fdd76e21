/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The built-in menu entry that updates the application from the maker's site; there is no update
 * service here, so it does nothing.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class ApplicationUpdateAction extends Action {
    private static final long serialVersionUID = 1L;

    public ApplicationUpdateAction() {
        super("applicationUpdate");
    }

    @Override
    public boolean execute(DataObject dataObject) throws Exception {
        return true;
    }
}
