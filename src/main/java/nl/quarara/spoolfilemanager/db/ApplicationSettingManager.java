package nl.quarara.spoolfilemanager.db;

import java.util.Collection;

import nl.quarara.jsql.Query;

public interface ApplicationSettingManager {


	/**
	 * Find or create a new object.
	 * @param name  Primarykey to search for
	 * @exception	Exception
	 * @return ApplicationSetting
	 */
	public ApplicationSetting findOrCreate(String name) throws Exception;	

	/**
	 * First ApplicationSetting for given query
	 * @param query	query for retrieving applicationSetting
	 * @return	applicationSetting
	 * @exception	Exception
	 */
	public ApplicationSetting getFirstObject(Query query) throws Exception;

	/**
	 * Collection of ApplicationSetting for given query
	 * @param query	query for retrieving applicationSetting
	 * @return	 Collection
	 * @exception	Exception
	 */
	public Collection getCollection(Query query) throws Exception;

}
