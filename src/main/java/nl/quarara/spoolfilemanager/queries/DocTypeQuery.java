/*
 * Runs DocType queries through the manager: the constructor builds one cacheable query for
 * DocType, and each fetchData call sets filter, parameters, row limit and ordering on that same
 * query object before handing it to the manager, so calls on one instance overwrite each other's
 * settings.
 */
package nl.quarara.spoolfilemanager.queries;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.db.DocType;
import nl.quarara.spoolfilemanager.db.DocTypeManager;
import nl.quarara.spoolfilemanager.db.DocTypeManagerFactory;

public class DocTypeQuery implements ODBQuery
{
	private static final long serialVersionUID = 1L;
	private ExecutableQuery qry;
	private DocTypeManager manager = DocTypeManagerFactory.getInstance();

	public DocTypeQuery() throws Exception
	{
		super();
		qry = QueryFactory.create(DocType.class);
		qry.setCacheable(true);
	}


	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		qry.setFilter(filter);
		// A null parameter map becomes an empty one, so setParameters always receives a map.
		parameters = parameters == null ? new HashMap<>() : parameters;
		qry.setParameters(parameters);
		qry.setMaxObjects(maxObjects);
		qry.setOrdering(order);
		return manager.getCollection(qry);
	}
}
