package nl.quarara.spoolfilemanager.db;

import java.util.Collection;

import nl.quarara.jsql.Query;

public interface DocTypeManager {


	/** 
	 * Create a new DocType.
	 */
	public DocType create(DocTypeDataBean dataBean) throws Exception;

	/**
	 * Finds DocType object by primary key
	 * @param doctype	primary key
	 * @return	docType business object
	 * @exception	Exception
	 */
	public DocType findByPrimaryKey(String doctype) throws Exception;

	/**
	 * Collection of DocType for given query
	 * @param query	query for retrieving docType
	 * @return	 Collection
	 * @exception	Exception
	 */
	public Collection getCollection(Query query) throws Exception;

}
