package nl.quarara.spoolfilemanager.db;

import java.util.Collection;

import nl.quarara.jsql.Query;

public interface SpooledFileDataManager {


	/** 
	 * Create a new SpooledFileData.
	 */
	public SpooledFileData create(String jobName, String userName, int jobNumber, int spooledFileNumber) throws Exception;

	/**
	 * Finds SpooledFileData object by primary key
	 * @param pk	primary key
	 * @return	spooledFileData business object
	 * @exception	Exception
	 */
	public SpooledFileData findByPrimaryKey(SpooledFileDataPK pk) throws Exception;

	/**
	 * Collection of SpooledFileData for given query
	 * @param query	query for retrieving spooledFileData
	 * @return	 Collection
	 * @exception	Exception
	 */
	public Collection getCollection(Query query) throws Exception;

}
