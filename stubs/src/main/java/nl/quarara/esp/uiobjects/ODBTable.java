/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A table whose rows come from an ODBQuery, ordered by the query.
 */
package nl.quarara.esp.uiobjects;

import java.util.Collection;
import java.util.HashMap;

public class ODBTable extends CommonTable {
    private static final long serialVersionUID = 1L;
    private static final int MAX_OBJECTS = 1000;

    private ODBQuery query;
    private String[] keyProperties;

    public ODBTable(Class beanClass, ODBQuery query, String[] keyProperties, int pageSize) {
        super(beanClass, pageSize);
        this.query = query;
        this.keyProperties = keyProperties;
    }

    public void setDescending(boolean descending) {
        this.descending = descending;
    }

    public void setMultipleSelect(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    @Override
    protected Collection loadObjects() throws Exception {
        String order = null;
        if (orderColumn != null) {
            order = descending ? orderColumn + " DESC" : orderColumn;
        }
        return query.fetchData(null, order, new HashMap(), MAX_OBJECTS);
    }
}
