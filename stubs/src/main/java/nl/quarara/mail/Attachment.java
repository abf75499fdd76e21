/*
 * Stand-in for the maker's mail library (nl.quarara.mail.Attachment), which is not published.
 * One file to send with a mail: its name, MIME type and bytes.
 */
package nl.quarara.mail;

import java.io.Serializable;

public class Attachment implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private String mimeType;
    private byte[] content;

    public Attachment(String fileName, String mimeType, byte[] content) {
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getContent() {
        return content;
    }
}
