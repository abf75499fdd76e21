/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.BinaryConverter):
 * reads a BINARY(4) field, which the host stores big-endian.
 */
package com.ibm.as400.access;

public class BinaryConverter {

    public static int byteArrayToInt(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 24) | ((data[offset + 1] & 0xFF) << 16)
                | ((data[offset + 2] & 0xFF) << 8) | (data[offset + 3] & 0xFF);
    }
}
