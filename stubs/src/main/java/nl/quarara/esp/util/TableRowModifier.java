/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Called for each row while a table builds its rows.
 */
package nl.quarara.esp.util;

import java.io.Serializable;

import nl.quarara.esp.uiobjects.TableRow;

public interface TableRowModifier extends Serializable {
    void modify(TableRow tableRow) throws Exception;
}
