/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * An entry of a table row's context menu. TableHelper.createMenu makes one per row action; running it
 * for a row makes that row the DataObject's executed row (TableHelper.getSelectedItem).
 */
package nl.quarara.esp.uiobjects;

public class ContextAction extends Action {
    private static final long serialVersionUID = 1L;

    public ContextAction(String name) {
        super(name);
    }

    /** A context action with the binding and flags of the given action. */
    static ContextAction of(Action action) {
        ContextAction copy = new ContextAction(action.getLabel());
        copy.adapter = action.adapter;
        copy.pageid = action.pageid;
        copy.method = action.method;
        copy.icon = action.icon;
        copy.downloadAction = action.downloadAction;
        copy.defaultAction = action.defaultAction;
        copy.validationEnabled = action.validationEnabled;
        copy.setHidden(action.isHidden());
        return copy;
    }
}
