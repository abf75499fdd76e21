/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The login page. main shows the LoginPanel (user and password fields and the "Button.Login" action, which
 * validates the fields and calls login). login calls isValidUserPasswordCombination, then isValidUser;
 * when both agree, completeLogin and logonCompleted, which shows the main adapter's page. A refusal
 * leaves the panel on screen with its message. newLogin logs off and shows the login page again.
 */
package nl.quarara.esp.adapter;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.RedirectAction;

public abstract class AbstractLoginAdapter extends Adapter {
    private static final long serialVersionUID = 1L;

    private Field userField = new Field("user");
    private Field passwordField = new Field("password");
    private LoginPanel loginPanel;

    public AbstractLoginAdapter(DataObject dataObject) {
        super(dataObject);
        passwordField.setType("password");
        Action login = new Action("Button.Login", this, "login");
        login.setValidationEnabled(true);
        login.setDefault(true);
        loginPanel = new LoginPanel(userField, passwordField, login);
    }

    public LoginPanel getLoginPanel() {
        return loginPanel;
    }

    public Field getUserField() {
        return userField;
    }

    public Field getPasswordField() {
        return passwordField;
    }

    /** Shows the login page. */
    public DataObject main(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);
        loginPanel.setMessage(null);
        passwordField.setValue();
        customize(loginPanel);
        dataObject.addUIObject(loginPanel);
        return dataObject;
    }

    /** The login action. */
    public DataObject login(DataObject dataObject) throws Exception {
        loginPanel.setMessage(null);
        String user = userField.getValue().trim();
        if (!isValidUserPasswordCombination(user, passwordField.getValue())) {
            if (loginPanel.getMessage() == null) {
                loginPanel.setMessage("invalid_user_password");
            }
            return dataObject;
        }
        if (!isValidUser(user)) {
            if (loginPanel.getMessage() == null) {
                loginPanel.setMessage("invalid_user");
            }
            return dataObject;
        }
        completeLogin(user);
        logonCompleted();
        return dataObject;
    }

    /** Marks the session logged on and shows the main adapter's page. */
    public void logonCompleted() throws Exception {
        dataObject.getSession().setLogonCompleted(true);
        clearScreen(true, false, true);
        showMainPage(dataObject);
    }

    protected boolean isValidUser(String user) throws Exception {
        return true;
    }

    /** The default knows no users. */
    protected boolean isValidUserPasswordCombination(String user, String password) throws Exception {
        return false;
    }

    protected void completeLogin(String user) throws Exception {
    }

    protected void customize(LoginPanel loginPanel) throws Exception {
    }

    /** Logs off and shows the login page again. */
    public DataObject newLogin(DataObject dataObject) throws Exception {
        dataObject.killAllProcesses();
        ActiveUsers.removeUser(dataObject);
        dataObject.addUIObject(new RedirectAction(this, "main"));
        return dataObject;
    }
}
