package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface DocumentLogManager extends Manager {


	/** 
	 * Create a new DocumentLog.
	 */
	public DocumentLog create() throws Exception;

	/** 
	 * Create a new DocumentLog.
	 */
	public DocumentLog create(DocumentLogDataBean dataBean) throws Exception;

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
	 * @param dataBean  Add DocumentLogDataBean
	 * @exception	Exception
     */
	public void add(DocumentLogDataBean dataBean) throws Exception; 

	/**
	 * Finds DocumentLog object by primary key
	 * @param objId	primary key
	 * @return	documentLog business object
	 * @exception	Exception
	 */
	public DocumentLog findByPrimaryKey(Long objId) throws Exception;

	/**
	 * Finds DocumentLog object by primary key
	 * @param objId	primary key
	 * @return	documentLog business object
	 * @exception	Exception
	 */
	public DocumentLog findByPrimaryKey(long objId) throws Exception;

	/**
	 * Removes DocumentLog object by primary key
	 * @param objId	primary key
	 * @exception	Exception
	 */
	public void removeByPrimaryKey(long objId) throws Exception;

	/**
	 * First DocumentLog for given query
	 * @param query	query for retrieving documentLog
	 * @return	documentLog
	 * @exception	Exception
	 */
	public DocumentLog getFirstObject(Query query) throws Exception;

	/**
	 * Collection of DocumentLog for given query
	 * @param query	query for retrieving documentLog
	 * @return	 Collection
	 * @exception	Exception
	 */
	public Collection getCollection(Query query) throws Exception;

	/**
	 * Document for given query
	 * @param query	query for retrieving documentLog
	 * @return	Document
	 * @exception	Exception
	 */
	public Document getDocument(Query query) throws Exception;

	/**
	 * DocumentFragment for given query
	 * @param query	query for retrieving documentLog
	 * @return	DocumentFragment
	 * @exception	Exception
	 */
	public DocumentFragment getDocumentFragment(Query query) throws Exception;

	/**
	 * ArrayList for given query
	 * @param query	query for retrieving documentLog
	 * @return	ArrayList
	 * @exception	Exception
	 */
	public ArrayList getDocumentFragmentArrayList(Query query) throws Exception;

}
