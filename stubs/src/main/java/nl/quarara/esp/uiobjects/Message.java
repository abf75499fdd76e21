/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A message to the user (a text key or a text), shown once with the answer it was added to.
 * The type is null (information), "error", "confirm" or another alert type.
 */
package nl.quarara.esp.uiobjects;

public class Message extends UIObject {
    private static final long serialVersionUID = 1L;

    private String type;

    public Message(String textKeyOrText) {
        setLabel(textKeyOrText);
    }

    public Message(String text, String type) {
        setLabel(text);
        this.type = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
