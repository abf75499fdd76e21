/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * One choice of a ComboBox: a name (text key of its label) and a value.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;

public class Option implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public Option(String name, String value) {
        this.name = name;
        this.value = value == null ? "" : value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /** The text key of the option's label. */
    public String getLanguageCode() {
        return name;
    }
}
