/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql.UserSettings), which is not published.
 * The per-user settings store of an application that the login hands to ESPSessionContext.
 */
package nl.quarara.jsql;

import java.io.Serializable;

public class UserSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    private String application;
    private String user;

    public UserSettings(String application, String user, String unused) {
        this.application = application;
        this.user = user;
    }
}
