/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A screen title (a text key or a text) with its style class.
 */
package nl.quarara.esp.uiobjects;

public class Header extends UIObject {
    private static final long serialVersionUID = 1L;

    private String styleClass;
    private String icon;

    public Header(String titleKeyOrText, String styleClass) {
        setLabel(titleKeyOrText);
        this.styleClass = styleClass;
    }

    public Header(String titleKeyOrText, String styleClass, String icon) {
        this(titleKeyOrText, styleClass);
        this.icon = icon;
    }
}
