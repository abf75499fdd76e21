package nl.quarara.spoolfilemanager.helpers;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;

public class IFSFileHelper {

    /**
     * The whole content of a file on the IFS; an empty array when the file does not exist.
     */
    public static byte[] getBytes(AS400 as400, String path) throws Exception {
        return getBytes(new IFSFile(as400, path));
    }

    public static byte[] getBytes(IFSFile file) throws Exception {
        // A missing file gives an empty array, the same as an empty file.
        if (!file.exists()) {
            return new byte[0];
        }
        // Other readers may open the file while it is read here; it is closed even when the read
        // fails.
        IFSFileInputStream fis = new IFSFileInputStream(file, IFSFileInputStream.SHARE_READERS);
        try {
            return fis.readAllBytes();
        } finally {
            fis.close();
        }
    }
}
