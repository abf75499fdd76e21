/*
 * Primary key of a DocLayout, holding doctype, company, taalCode and rappelnummer, which are the
 * DocLayout attributes that have no setter. DocLayoutManager takes it to find, find-or-create or
 * remove a layout. It does not override equals or hashCode, so two keys compare by identity.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * Primary key for DocLayout
 */
public class DocLayoutPK implements Serializable
{
	private String doctype;
	private String company;
	private int taalCode;
	private int rappelnummer;

	public void setDoctype(String _doctype)
	{
		doctype = _doctype;
	}
	public void setCompany(String _company)
	{
		company = _company;
	}
	public void setTaalCode(int _taalCode)
	{
		taalCode = _taalCode;
	}
	public void setRappelnummer(int _rappelnummer)
	{
		rappelnummer = _rappelnummer;
	}
	public String getDoctype()
	{
		return doctype;
	}
	public String getCompany()
	{
		return company;
	}
	public int getTaalCode()
	{
		return taalCode;
	}
	public int getRappelnummer()
	{
		return rappelnummer;
	}
}
