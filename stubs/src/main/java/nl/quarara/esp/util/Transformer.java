/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Turns a table cell's value into the value shown.
 */
package nl.quarara.esp.util;

import java.io.Serializable;

public interface Transformer extends Serializable {
    Object transform(Object value);
}
