/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The login form of AbstractLoginAdapter: user field, password field and the login action.
 */
package nl.quarara.esp.uiobjects;

public class LoginPanel extends UIObject {
    private static final long serialVersionUID = 1L;

    private String header;
    private String message;
    private String versionInfo;
    private String backgroundImage;

    public LoginPanel(Field userField, Field passwordField, Action loginAction) {
        children.add(userField);
        children.add(passwordField);
        children.add(loginAction);
    }

    public void setHeader(String textKey) {
        this.header = textKey;
    }

    public String getHeader() {
        return header;
    }

    /** The error shown on the panel; null for none. */
    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setBackgroundImage(String fileName) {
        this.backgroundImage = fileName;
    }
}
