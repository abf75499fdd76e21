/*
 * Stand-in for the maker's util library (nl.quarara.util.NameValuePair), which is not published.
 * A code (name) with its label (value), read as the bean properties "name" and "value".
 */
package nl.quarara.util;

import java.io.Serializable;

public class NameValuePair implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
