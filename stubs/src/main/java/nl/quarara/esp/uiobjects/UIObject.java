/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Base of every screen element. UI objects only keep their state; nl.quarara.esp.renderer.TextRenderer
 * shows them as text.
 */
package nl.quarara.esp.uiobjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UIObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String label;
    private boolean hidden;
    private String helpId;
    /** The elements of a container, in the order they were added. */
    protected final List<UIObject> children = new ArrayList<UIObject>();

    public void setName(String name) {
        this.name = name;
    }

    /** The explicit name, else the label key. */
    public String getName() {
        if (name != null && name.length() > 0) {
            return name;
        }
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }

    public List<UIObject> getChildren() {
        return children;
    }
}
