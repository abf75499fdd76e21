/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The cell of an element in an ESPGridLayout, and the fill and anchor constants.
 */
package nl.quarara.esp.layout;

import java.io.Serializable;

public class ESPGridLayoutConstraints implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final int GRID_FILL_NONE = 0;
    public static final int GRID_ANCHOR_WEST = 4;

    private int row;
    private int column;
    private int rowSpan;
    private int colSpan;
    private int fill;
    private int anchor;

    public ESPGridLayoutConstraints(int row, int column, int rowSpan, int colSpan, int fill, int anchor) {
        this.row = row;
        this.column = column;
        this.rowSpan = rowSpan;
        this.colSpan = colSpan;
        this.fill = fill;
        this.anchor = anchor;
    }
}
