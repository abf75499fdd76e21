/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.ObjectDescription): an object found by
 * ObjectList, with its name and text description.
 */
package com.ibm.as400.access;

public class ObjectDescription {

    public static final int TEXT_DESCRIPTION = 203;

    private String name;
    private String textDescription;

    ObjectDescription(String name, String textDescription) {
        this.name = name;
        this.textDescription = textDescription;
    }

    public String getName() {
        return name;
    }

    /** TEXT_DESCRIPTION (203) is the only attribute the stand-in keeps. */
    public Object getValue(int attribute) {
        if (attribute != TEXT_DESCRIPTION) {
            throw new IllegalArgumentException("Attribute " + attribute + " is not kept by the stand-in system.");
        }
        return textDescription;
    }
}
