/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A validation error of an input field; its message key is shown to the user.
 */
package nl.quarara.esp.uiobjects;

public class UserErrorMessage extends Exception {
    private static final long serialVersionUID = 1L;

    public UserErrorMessage(String messageKey) {
        super(messageKey);
    }
}
