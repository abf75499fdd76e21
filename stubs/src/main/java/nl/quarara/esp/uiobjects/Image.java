/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * An image: a file name under the web application's images folder.
 */
package nl.quarara.esp.uiobjects;

public class Image extends UIObject {
    private static final long serialVersionUID = 1L;

    private String source;
    private String alignment;
    private String width;
    private String height;

    public Image(String name) {
        setName(name);
    }

    public Image(String name, String source) {
        setName(name);
        this.source = source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
