/*
 * A counter record whose only exposed field is an integer counter that can be read and set.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for DocTypeCounter.
 */
public interface DocTypeCounter extends BusinessObject {

	public int getCounter() throws Exception;
	public void setCounter(int counter) throws Exception;
}
