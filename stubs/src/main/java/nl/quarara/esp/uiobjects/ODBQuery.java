/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The rows of an ODBTable: fetchData(filter, order, parameters, maxObjects). ODBTable passes no filter,
 * the ordering as "<attribute>" or "<attribute> DESC", an empty parameter map and at most 1000 rows.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

public interface ODBQuery extends Serializable {
    Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception;
}
