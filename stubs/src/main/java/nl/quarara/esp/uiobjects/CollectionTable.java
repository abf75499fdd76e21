/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A table over a collection of beans, ordered by the named column.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import nl.quarara.esp.util.MethodInvoker;
import nl.quarara.esp.util.TableRowModifier;
import nl.quarara.esp.util.Transformer;

public class CollectionTable extends CommonTable {
    private static final long serialVersionUID = 1L;

    private Collection collection;
    private Boolean ignoreContext;

    public CollectionTable(Class beanClass, Collection rows, int pageSize) {
        super(beanClass, pageSize);
        this.collection = rows;
    }

    public SearchPanel createSearch(boolean flag1, boolean flag2, boolean flag3) {
        return new SearchPanel(this, columnNames, columnLabels, null, null);
    }

    public void setDisplayTransformers(Transformer[] transformers) {
        this.displayTransformers = transformers;
    }

    public void setMultipleSelectable() {
        this.multipleSelect = true;
    }

    public void addTableRowModifier(TableRowModifier modifier) {
        rowModifiers.add(modifier);
    }

    /** Unticks every row. */
    public void undoSelections() {
        for (TableRow row : getRows()) {
            row.setSelected(false);
        }
    }

    public Collection getCollection() {
        return collection;
    }

    public void setIgnoreContext(Boolean ignoreContext) {
        this.ignoreContext = ignoreContext;
    }

    @Override
    protected Collection loadObjects() {
        List objects = new ArrayList();
        if (collection != null) {
            objects.addAll(collection);
        }
        if (orderColumn != null) {
            final String column = orderColumn;
            Collections.sort(objects, new Comparator() {
                public int compare(Object a, Object b) {
                    return compareValues(value(a, column), value(b, column));
                }
            });
            if (descending) {
                Collections.reverse(objects);
            }
        }
        return objects;
    }

    private static Object value(Object bean, String column) {
        try {
            return MethodInvoker.getProperty(bean, column);
        } catch (Exception e) {
            return null;
        }
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Comparable && a.getClass().isInstance(b)) {
            return ((Comparable) a).compareTo(b);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
