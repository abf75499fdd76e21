/*
 * Signs a user on to the IBM i system through AS400Enhanced and keeps what the sign-on reports:
 * user description, group profile and days until the password expires. login must run first, since
 * the getters return only what it stored and logout disconnects the connection it opened.
 * userIsAdmin runs its own login and logout when no group profile is known yet.
 */
package nl.quarara.spoolfilemanager.helpers;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.util.AS400Enhanced;

/**
 * Sign-on of a user on the IBM i system.
 */
public class LoginHelper implements Serializable {

    private static final long serialVersionUID = 1L;
    // days before the password expires from which the user is warned (system value QPWDEXPWRN)
    private static final int PASSWORD_EXPIRATION_WARNING = 7;

    private String system;
    private String user;
    private String password;
    private AS400Enhanced as400;
    private String userDescription;
    private String groupProfile;
    private int daysUntilExpiration;

    public LoginHelper(String system, String user, String password) {
        this.system = system;
        this.user = user;
        this.password = password;
    }

    /**
     * @return null when the sign-on succeeded, else the reason it failed
     */
    public String login() {
        try {
            as400 = new AS400Enhanced(system, user, password);
        } catch (Exception e) {
            // After a failed sign-on the connection is cleared, so logout does nothing and
            // getAs400 returns null.
            as400 = null;
            return e.getMessage();
        }
        userDescription = as400.getUserDescription();
        groupProfile = as400.getGroupProfile();
        // Reset on each login so an earlier warning does not linger.
        daysUntilExpiration = 0;
        Date expiration = as400.getPasswordExpirationDate();
        if (expiration != null) {
            // Whole days from today to the expiry date in the system time zone: expiry five days
            // ahead gives 5, which is stored; ten days ahead, or a date already passed (negative),
            // leaves 0, so 0 also covers an expiry today.
            long days = ChronoUnit.DAYS.between(LocalDate.now(), expiration.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
            if (days >= 0 && days <= PASSWORD_EXPIRATION_WARNING) {
                daysUntilExpiration = (int) days;
            }
        }
        return null;
    }

    public AS400Enhanced getAs400() {
        return as400;
    }

    public void logout() {
        if (as400 != null) {
            as400.disconnectAllServices();
        }
    }

    public boolean userIsAdmin() {
        if (groupProfile == null) {
            // Signs on and off only to read the group profile; if that sign-on fails the profile
            // stays null and the result is false.
            login();
            logout();
        }
        return Constants.ADMIN.equals(groupProfile) || Constants.ADMIN2.equals(groupProfile);
    }

    public String getUserDescription() {
        return userDescription;
    }

    public int getDaysUntilExpiration() {
        return daysUntilExpiration;
    }
}
