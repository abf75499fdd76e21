/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A grid of UI objects; each keeps its cell (ESPGridLayoutConstraints).
 */
package nl.quarara.esp.layout;

import java.util.ArrayList;
import java.util.List;

import nl.quarara.esp.uiobjects.UIObject;

public class ESPGridLayout extends UIObject {
    private static final long serialVersionUID = 1L;

    private short[] columnWidths;
    private final List<ESPGridLayoutConstraints> cells = new ArrayList<ESPGridLayoutConstraints>();

    public ESPGridLayout() {
    }

    public void setColumnWidths(short[] widths) {
        this.columnWidths = widths;
    }

    public void add(UIObject object, int row, int column) {
        add(object, row, column, 1, 1, ESPGridLayoutConstraints.GRID_FILL_NONE, ESPGridLayoutConstraints.GRID_ANCHOR_WEST);
    }

    public void add(UIObject object, int row, int column, int rowSpan, int colSpan, int fill, int anchor) {
        children.add(object);
        cells.add(new ESPGridLayoutConstraints(row, column, rowSpan, colSpan, fill, anchor));
    }
}
