/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Table menus and selections. The row whose context action fired is the DataObject's executed row;
 * ticked rows are held by the table's rows (servlet parameter "select", or TableRow.setSelected).
 */
package nl.quarara.esp.helpers;

import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.TableRowMethod;

public class TableHelper {

    /** Header actions (may be null) above the table, and a context action per row action for each row. */
    public static void createMenu(CommonTable table, Action[] headerActions, Action[] rowActions) {
        table.setMenu(headerActions, rowActions, null);
    }

    /** The same; the row method is called for each row with the context actions (same order as rowActions). */
    public static void createMenu(CommonTable table, Action[] headerActions, Action[] rowActions, TableRowMethod method) {
        table.setMenu(headerActions, rowActions, method);
    }

    /** The object of the row whose context action fired, else null. */
    public static Object getSelectedItem(DataObject dataObject) {
        TableRow row = dataObject.getExecutedRow();
        if (row != null && dataObject.getExecutedActionObject() instanceof ContextAction) {
            return row.getObject();
        }
        return null;
    }

    /** The objects of the ticked rows; empty when none is ticked. */
    public static Object[] getSelectedItems(CommonTable table, DataObject dataObject) {
        List<Object> items = new ArrayList<Object>();
        if (table != null) {
            for (TableRow row : table.getRows()) {
                if (row.isSelected()) {
                    items.add(row.getObject());
                }
            }
        }
        return items.toArray();
    }

    public static void selectAllRows(CommonTable table, DataObject dataObject, boolean selected) {
        for (TableRow row : table.getRows()) {
            row.setSelected(selected);
        }
    }
}
