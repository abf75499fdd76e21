package nl.quarara.spoolfilemanager.helpers;

import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.util.SpoolfileManagerLicenseChecker;

public class SpoolfileManagerLicenseHelper {

    /**
     * Whether the module is licensed, checked with the technical profile of the database settings.
     */
    public static boolean moduleLicensePresent(String module) {
        LoginHelper loginHelper = new LoginHelper(DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL()), SfmDBConfig.getUser(), SfmDBConfig.getPassword());
        return new SpoolfileManagerLicenseChecker(loginHelper).validateLicense(module).getMessage() == null;
    }
}
