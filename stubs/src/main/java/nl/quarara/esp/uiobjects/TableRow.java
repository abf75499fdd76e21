/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * One row of a table: the bean it shows, its tick-box state and its context menu.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableRow implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Object object;
    private final CommonTable table;
    private boolean selectable = true;
    private boolean selected;
    private ContextMenu contextMenu;

    TableRow(CommonTable table, Object object) {
        this.table = table;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        if (!selectable) {
            selected = false;
        }
    }

    /** Ticks or unticks the row (a row that is not selectable stays unticked). */
    public void setSelected(boolean selected) {
        this.selected = selected && selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setContextMenu(ContextMenu contextMenu) {
        this.contextMenu = contextMenu;
    }

    public ContextMenu getContextMenu() {
        return contextMenu;
    }

    /** The row's context actions: its own context menu, else the table's row actions. */
    public List<ContextAction> getActions() {
        List<ContextAction> actions = new ArrayList<ContextAction>();
        if (contextMenu != null) {
            for (UIObject item : contextMenu.getChildren()) {
                actions.add((ContextAction) item);
            }
        } else {
            actions.addAll(Arrays.asList(table.rowActions));
        }
        return actions;
    }
}
