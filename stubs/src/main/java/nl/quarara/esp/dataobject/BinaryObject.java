/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * An answer that is a file: its bytes, content type and, for a download with a Save As dialog, the file name.
 */
package nl.quarara.esp.dataobject;

public class BinaryObject extends DataObject {
    private static final long serialVersionUID = 1L;

    private byte[] content;
    private String contentType;
    private String fileName;
    private boolean saveAsDialog;

    public BinaryObject(byte[] content, String mimeType, DataObject dataObject) {
        super(dataObject.getSession());
        this.content = content;
        this.contentType = mimeType;
    }

    /** Sends the content as a download with that file name. */
    public void openSaveAsDialog(String fileName) {
        this.fileName = fileName;
        this.saveAsDialog = true;
    }

    /** Shows the content in the browser. */
    public void noSaveAsDialog() {
        this.saveAsDialog = false;
    }

    public byte[] getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isSaveAsDialog() {
        return saveAsDialog;
    }
}
