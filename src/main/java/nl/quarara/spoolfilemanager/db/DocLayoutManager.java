package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

/**
 * Persistence manager for DocLayout rows, addressed by DocLayoutPK. The four-argument create takes
 * exactly the key fields, so the layout has to be set afterwards. generalUpdate and generalDelete
 * take clause text instead of a Query object, and both return an int. The query-based methods
 * return the results as objects, as a Collection, or as a DOM Document or fragment.
 */
public interface DocLayoutManager extends Manager{


	/** 
	 * Create a new DocLayout.
	 */
	public DocLayout create(String doctype, String company, int taalCode, int rappelnummer) throws Exception;

	/** 
	 * Create a new DocLayout.
	 */
	public DocLayout create(DocLayoutDataBean dataBean) throws Exception;
		
	/**
	 * Find or create a new object.
	 * @param pk  Primarykey to search for
	 * @exception	Exception
	 * @return DocLayout
	 */
	public DocLayout findOrCreate(DocLayoutPK pk) throws Exception;	

	/**
	 * Update generalized.
	 * @param setClause   The set clause
	 * @param whereClause The where clause
	 * @exception	Exception
	 */
	public int generalUpdate(String setClause, String whereClause) throws Exception ;

	/**
	 * Delete generalized.
	 * @param whereConditions  Query conditions
	 * @exception	Exception
	 */
	public int generalDelete(String whereConditions) throws Exception ;

	/**
	 * Add a DataBean.
	 * @param dataBean  Add DocLayoutDataBean
	 * @exception	Exception
     */
	public void add(DocLayoutDataBean dataBean) throws Exception; 

	/**
	 * Finds DocLayout object by primary key
	 * @param pk	primary key
	 * @return	docLayout business object
	 * @exception	Exception
	 */
	public DocLayout findByPrimaryKey(DocLayoutPK pk) throws Exception;

	/**
	 * Removes DocLayout object by primary key
	 * @param pk	primary key
	 * @exception	Exception
	 */
	public void removeByPrimaryKey(DocLayoutPK pk) throws Exception;

	/**
	 * First DocLayout for given query
	 * @param query	query for retrieving docLayout
	 * @return	docLayout
	 * @exception	Exception
	 */
	public DocLayout getFirstObject(Query query) throws Exception;

	/**
	 * Collection of DocLayout for given query
	 * @param query	query for retrieving docLayout
	 * @return	 Collection
	 * @exception	Exception
	 */
	public Collection getCollection(Query query) throws Exception;

	/**
	 * Document for given query
	 * @param query	query for retrieving docLayout
	 * @return	Document
	 * @exception	Exception
	 */
	public Document getDocument(Query query) throws Exception;

	/**
	 * DocumentFragment for given query
	 * @param query	query for retrieving docLayout
	 * @return	DocumentFragment
	 * @exception	Exception
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception;

	/**
	 * ArrayList for given query
	 * @param query	query for retrieving docLayout
	 * @return	ArrayList
	 * @exception	Exception
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
