/*
 * Serves Layout records to a UI query: the constructor builds one cacheable executable query for
 * Layout, and each fetchData call sets its filter, parameters, row limit and ordering again before
 * handing it to the shared layout manager, which runs it and returns the collection.
 */
package nl.quarara.spoolfilemanager.queries;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nl.quarara.esp.uiobjects.ODBQuery;
import nl.quarara.jsql.ExecutableQuery;
import nl.quarara.jsql.QueryFactory;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutManager;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;

public class LayoutQuery implements ODBQuery
{
	private static final long serialVersionUID = 5695343227368740333L;
	private ExecutableQuery qry;
	private LayoutManager manager = LayoutManagerFactory.getInstance();

	public LayoutQuery() throws Exception
	{
		super();
		qry = QueryFactory.create(Layout.class);
		qry.setCacheable(true);
	}


	public Collection fetchData(String filter, String order, Map parameters, int maxObjects) throws Exception {
		qry.setFilter(filter);
		// A null parameter map becomes an empty map, so the query always receives a map.
		parameters = parameters == null ? new HashMap<>() : parameters;
		qry.setParameters(parameters);
		qry.setMaxObjects(maxObjects);
		qry.setOrdering(order);
		return manager.getCollection(qry);
	}
}
