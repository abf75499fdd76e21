/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.DataQueueEntry): an entry read from a
 * data queue. Its text is the bytes read one byte a character (ISO-8859-1), so character offsets are byte offsets.
 */
package com.ibm.as400.access;

import java.nio.charset.StandardCharsets;

public class DataQueueEntry {

    private byte[] data;

    DataQueueEntry(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public String getString() {
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
