/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Base of the tables: columns are bean property names (nested ones such as "spooledFileInfo.outQueue"
 * allowed, read with java.beans); reload() rebuilds the rows from the subclass's objects.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.esp.util.TableRowModifier;
import nl.quarara.esp.util.Transformer;

public abstract class CommonTable extends UIObject {
    private static final long serialVersionUID = 1L;

    protected Class beanClass;
    protected int pageSize;
    protected String[] columnNames = new String[0];
    protected String[] columnLabels;
    protected String[] columnsToDisplay;
    protected short[] columnSizes;
    protected boolean sortable;
    protected boolean descending;
    protected boolean multipleSelect;
    protected String orderColumn;
    protected Transformer[] displayTransformers;
    protected final List<TableRowModifier> rowModifiers = new ArrayList<TableRowModifier>();
    protected TableRowMethod tableRowMethod;
    ContextAction[] rowActions = new ContextAction[0];
    private final List<TableRow> rows = new ArrayList<TableRow>();

    protected CommonTable(Class beanClass, int pageSize) {
        this.beanClass = beanClass;
        this.pageSize = pageSize;
    }

    /** The beans of the table, in the order they are shown. */
    protected abstract Collection loadObjects() throws Exception;

    public void setColumnNames(String[] properties) {
        this.columnNames = properties;
    }

    public void setColumnLabels(String[] labels) {
        this.columnLabels = labels;
    }

    public void setColumnsToDisplay(String[] properties) {
        this.columnsToDisplay = properties;
    }

    public void setColumnSizes(short[] sizes) {
        this.columnSizes = sizes;
    }

    public void setSortable(boolean sortable) {
        this.sortable = sortable;
    }

    public void orderByColumn(String property) {
        this.orderColumn = property;
    }

    public SearchPanel createSearchWithFilterPanel(String[] searchNames, String[] searchLabels, String[] filterNames,
            String[] filterLabels, boolean flag) {
        return new SearchPanel(this, searchNames, searchLabels, filterNames, filterLabels);
    }

    /** (Re)builds the rows: row modifiers and the row method run for each new row. */
    public void reload() throws Exception {
        rows.clear();
        Collection objects = loadObjects();
        if (objects == null) {
            return;
        }
        for (Object object : objects) {
            TableRow row = new TableRow(this, object);
            for (TableRowModifier modifier : rowModifiers) {
                modifier.modify(row);
            }
            if (tableRowMethod != null) {
                tableRowMethod.postprocesCreatedRow(row, rowActions);
            }
            rows.add(row);
        }
    }

    public List<TableRow> getRows() {
        return rows;
    }

    /** Header actions and row actions (as context actions) of the table; see TableHelper.createMenu. */
    public void setMenu(Action[] headerActions, Action[] rowActions, TableRowMethod tableRowMethod) {
        children.clear();
        if (headerActions != null) {
            children.addAll(Arrays.asList(headerActions));
        }
        List<ContextAction> contextActions = new ArrayList<ContextAction>();
        if (rowActions != null) {
            for (int i = 0; i < rowActions.length; i++) {
                contextActions.add(ContextAction.of(rowActions[i]));
            }
        }
        this.rowActions = contextActions.toArray(new ContextAction[0]);
        this.tableRowMethod = tableRowMethod;
    }

    /** The row actions shared by rows without a context menu of their own. */
    public ContextAction[] getRowActions() {
        return rowActions;
    }

    /** The columns shown: the columns to display, else all columns. */
    public String[] getDisplayedColumns() {
        return columnsToDisplay != null ? columnsToDisplay : columnNames;
    }

    public String getColumnLabel(String column) {
        int i = Arrays.asList(columnNames).indexOf(column);
        if (columnLabels != null && i >= 0 && i < columnLabels.length) {
            return columnLabels[i];
        }
        return column;
    }

    /** The value of a column of a row, through the column's display transformer. */
    public String getDisplayValue(TableRow row, String column) {
        Object value;
        try {
            value = MethodInvoker.getProperty(row.getObject(), column);
        } catch (Exception e) {
            value = null;
        }
        int i = Arrays.asList(columnNames).indexOf(column);
        if (displayTransformers != null && i >= 0 && i < displayTransformers.length && displayTransformers[i] != null) {
            value = displayTransformers[i].transform(value);
        }
        return value == null ? "" : String.valueOf(value);
    }

    /** The search bar of a table. */
    public static class SearchPanel extends UIObject {
        private static final long serialVersionUID = 1L;

        private CommonTable table;
        private String[] searchNames;
        private String[] searchLabels;
        private String[] filterNames;
        private String[] filterLabels;

        SearchPanel(CommonTable table, String[] searchNames, String[] searchLabels, String[] filterNames,
                String[] filterLabels) {
            this.table = table;
            this.searchNames = searchNames;
            this.searchLabels = searchLabels;
            this.filterNames = filterNames;
            this.filterLabels = filterLabels;
        }
    }
}
