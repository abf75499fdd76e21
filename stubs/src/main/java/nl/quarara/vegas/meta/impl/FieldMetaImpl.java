/*
 * Stand-in for the maker's vegas library (nl.quarara.vegas), which is not published; part of the jsql
 * persistence framework stand-in.
 * The description of one field of a business object. Only the name is read by anyone.
 */
package nl.quarara.vegas.meta.impl;

import nl.quarara.vegas.meta.AttributeAccess;
import nl.quarara.vegas.meta.AttributeList;
import nl.quarara.vegas.meta.AttributeMeta;

public class FieldMetaImpl implements AttributeMeta {
    private final String name;

    public FieldMetaImpl(String name, String textKey, String textKeyShort, String textKeyDescription, String type,
            Class javaType, int size, int scale, String defaultValue, String updateable, String exportable,
            String importable, String alignment, boolean mandatory, boolean significant, AttributeList values,
            AttributeAccess access) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
