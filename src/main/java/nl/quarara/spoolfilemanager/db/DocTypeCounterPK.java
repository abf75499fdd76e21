/*
 * Key of a counter record made of a document type code and a date, both set through setters after
 * construction.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;
import java.util.Date;

/**
 * Primary key for DocTypeCounter
 */
public class DocTypeCounterPK implements Serializable
{
	private String doctype;
	/**
	 * The setter stores the given java.util.Date object itself, so a later change to that object
	 * changes this key.
	 */
	private Date date;

	public void setDoctype(String _doctype)
	{
		doctype = _doctype;
	}
	public void setDate(Date _date)
	{
		date = _date;
	}
	public String getDoctype()
	{
		return doctype;
	}
	public Date getDate()
	{
		return date;
	}
}
