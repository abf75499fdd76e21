package nl.quarara.spoolfilemanager.db;

public interface DocTypeCounterManager {


	/**
	 * Find or create a new object.
	 * @param pk  Primarykey to search for
	 * @exception	Exception
	 * @return DocTypeCounter
	 */
	public DocTypeCounter findOrCreate(DocTypeCounterPK pk) throws Exception;	

}
