/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * An upload input. The servlet hands it the uploaded file part (or a test calls setFile); its value
 * is the client file name.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class FileSelectionField extends Field {
    private static final long serialVersionUID = 1L;

    private String fileName;
    private byte[] content;

    public FileSelectionField(String labelKey) {
        super(labelKey);
    }

    public void setFile(String fileName, byte[] content) {
        this.fileName = fileName;
        this.content = content;
        setValue(fileName);
    }

    /** Typed text is no upload. */
    @Override
    public boolean setInputValue(String input) {
        return false;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getFileContent(DataObject dataObject) {
        return content;
    }
}
