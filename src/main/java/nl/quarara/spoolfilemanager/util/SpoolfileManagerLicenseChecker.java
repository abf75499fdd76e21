package nl.quarara.spoolfilemanager.util;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;

/**
 * The licence check of SpoolfileManager, made for a signed-on user; the licence server answers it.
 */
public class SpoolfileManagerLicenseChecker extends LicenseChecker {

    public SpoolfileManagerLicenseChecker(LoginHelper loginHelper) {
        super();
    }
}
