/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.AS400Message):
 * a message a command sent back, with its id, text and severity (0 = completed normally).
 */
package com.ibm.as400.access;

import java.io.Serializable;

public class AS400Message implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private String text;
    private int severity;

    AS400Message(String id, String text, int severity) {
        this.id = id;
        this.text = text;
        this.severity = severity;
    }

    public String getID() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getSeverity() {
        return severity;
    }
}
