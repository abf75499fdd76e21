/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.IFSFile): a file or directory of the
 * IFS, which is the folder ifs/ of the system's folder (see AS400): /sfm/templates/DEFAULT.pdf is
 * <system folder>/ifs/sfm/templates/DEFAULT.pdf.
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class IFSFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private AS400 system;
    private String path;

    public IFSFile(AS400 system, String path) {
        this.system = system;
        this.path = path.startsWith("/") ? path : "/" + path;
    }

    /** The file on this machine that stands for this IFS path. */
    File getFile() {
        return new File(system.getSubFolder("ifs"), path.substring(1));
    }

    public AS400 getSystem() {
        return system;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() throws IOException {
        return getFile().exists();
    }

    public boolean isDirectory() throws IOException {
        return getFile().isDirectory();
    }

    public long length() throws IOException {
        return getFile().length();
    }

    public long lastModified() throws IOException {
        return getFile().lastModified();
    }

    /** The entries of this directory, sorted by name; none when it is not a directory. */
    public IFSFile[] listFiles() throws IOException {
        String[] names = getFile().list();
        if (names == null) {
            return new IFSFile[0];
        }
        Arrays.sort(names);
        IFSFile[] files = new IFSFile[names.length];
        String parent = path.endsWith("/") ? path : path + "/";
        for (int i = 0; i < names.length; i++) {
            files[i] = new IFSFile(system, parent + names[i]);
        }
        return files;
    }

    /** Makes this directory; its parent must exist. */
    public boolean mkdir() throws IOException {
        return getFile().mkdir();
    }

    /** Makes this file empty when it does not exist; false when it does. */
    public boolean createNewFile() throws IOException {
        return getFile().createNewFile();
    }

    public boolean renameTo(IFSFile file) throws IOException {
        return getFile().renameTo(file.getFile());
    }

    /** Deletes this file, or this directory when it is empty. */
    public boolean delete() throws IOException {
        return getFile().delete();
    }
}
