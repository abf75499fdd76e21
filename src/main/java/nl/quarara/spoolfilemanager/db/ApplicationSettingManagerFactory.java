package nl.quarara.spoolfilemanager.db;

import nl.quarara.spoolfilemanager.db.impl.ApplicationSettingManager_Impl;

/**
 * Creating ApplicationSettingManager instances
 */
public class ApplicationSettingManagerFactory {
	/**
	 * Get instance from factory.
	 * @return ApplicationSettingManager implementation
	 */
	public static ApplicationSettingManager getInstance() {
		return ApplicationSettingManager_Impl.getInstance();
    }
}
