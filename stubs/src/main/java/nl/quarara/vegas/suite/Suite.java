/*
 * Stand-in for the maker's Suite (nl.quarara.vegas.suite.Suite), which is not published.
 * The program runs stand-alone: no application is installed in a Suite. Settings are kept in memory; no
 * Suite event happens, so the listeners are not kept.
 */
package nl.quarara.vegas.suite;

import nl.quarara.suite.beans.Settings;

public class Suite {
    private static final EmailSettings emailSettings = new EmailSettings();

    /** Always null: stand-alone, no Suite installed. */
    public static ApplicationAdapter getInstalledApplication(String applicationId) {
        return null;
    }

    /** The settings stored for the application, or null. */
    public static Object getApplicationSettings(String applicationId) {
        return Settings.load().getApplicationSettings().get(applicationId);
    }

    public static EmailSettings getEmailSettings() {
        return emailSettings;
    }

    public static void addContextInitializedListener(SuiteEventListener listener) {
    }

    public static void addSaveSettingsListener(SuiteEventListener listener) {
    }

    /** The Suite's mail server settings (none are set in stand-alone mode). */
    public static class EmailSettings {
        private String smtpHost;
        private String smtpPort;

        public String getSmtpHost() {
            return smtpHost;
        }

        public String getSmtpPort() {
            return smtpPort;
        }
    }
}
