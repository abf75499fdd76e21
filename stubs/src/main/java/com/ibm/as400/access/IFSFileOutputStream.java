/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.IFSFileOutputStream): creates or
 * overwrites a file of the IFS (see IFSFile); its directory must exist.
 */
package com.ibm.as400.access;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class IFSFileOutputStream extends OutputStream {

    private FileOutputStream out;

    public IFSFileOutputStream(AS400 system, String path) throws IOException {
        out = new FileOutputStream(new IFSFile(system, path).getFile());
    }

    public void write(int b) throws IOException {
        out.write(b);
    }

    public void write(byte[] data) throws IOException {
        out.write(data);
    }

    public void write(byte[] data, int offset, int length) throws IOException {
        out.write(data, offset, length);
    }

    public void close() throws IOException {
        out.close();
    }
}
