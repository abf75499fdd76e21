/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * An error whose message (a text key or a text) is shown to the user.
 */
package nl.quarara.esp.uiobjects;

public class UserMessageException extends Exception {
    private static final long serialVersionUID = 1L;

    public UserMessageException(String messageKeyOrText) {
        super(messageKeyOrText);
    }
}
