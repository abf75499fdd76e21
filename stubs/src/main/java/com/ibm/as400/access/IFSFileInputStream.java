/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.IFSFileInputStream): reads a file of
 * the IFS (see IFSFile). Share options are accepted and not enforced.
 */
package com.ibm.as400.access;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IFSFileInputStream extends InputStream {

    /** Other programs may read the file while it is open, not write it. */
    public static final int SHARE_READERS = 0xFFFFFFFD;

    private FileInputStream in;

    public IFSFileInputStream(IFSFile file, int shareOption) throws IOException {
        in = new FileInputStream(file.getFile());
    }

    public IFSFileInputStream(AS400 system, String path) throws IOException {
        this(new IFSFile(system, path), SHARE_READERS);
    }

    public int available() throws IOException {
        return in.available();
    }

    public int read() throws IOException {
        return in.read();
    }

    public int read(byte[] data) throws IOException {
        return in.read(data);
    }

    public int read(byte[] data, int offset, int length) throws IOException {
        return in.read(data, offset, length);
    }

    public void close() throws IOException {
        in.close();
    }
}
