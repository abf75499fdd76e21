/*
 * A stored setting: a name with a string value. Only the value has a setter, so the name stays
 * fixed.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for ApplicationSetting.
 */
public interface ApplicationSetting extends BusinessObject {

	public String getName() throws Exception;
	public String getValue() throws Exception;
	public void setValue(String value) throws Exception;
}
