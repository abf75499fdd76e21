package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * The DataBean is a wrapper for all fields of Table DocLayout.
 */
public class DocLayoutDataBean implements Serializable  {

	/**
	 * Holds the column values of one DocLayout row. doctype, company, taalCode and rappelnummer
	 * are the same fields that DocLayoutPK holds.
	 */
	protected String doctype;
	protected String company;
	protected int taalCode;
	protected int rappelnummer;
	protected String layout;


	/** Constructor
	 */
	public DocLayoutDataBean() {
		// A new bean starts with empty strings and zeros, so its getters never return null. The
		// setters do accept null.
		doctype = "";
		company = "";
		taalCode = 0;
		rappelnummer = 0;
		layout = "";
	}
	/**
	 * To get the doctype.
	 * @return Returns a String
	 */
	public String getDoctype() {
		return doctype;
	}
	/**
	 * To get the company.
	 * @return Returns a String
	 */
	public String getCompany() {
		return company;
	}
	/**
	 * To get the taalCode.
	 * @return Returns a int
	 */
	public int getTaalCode() {
		return taalCode;
	}
	/**
	 * To get the rappelnummer.
	 * @return Returns a int
	 */
	public int getRappelnummer() {
		return rappelnummer;
	}
	/**
	 * To get the layout.
	 * @return Returns a String
	 */
	public String getLayout() {
		return layout;
	}
	/**
	 * Set the doctype.
	 * @param _doctype The doctype to set
	 */
	public void setDoctype(String _doctype) {
		doctype = _doctype;
	}
	/**
	 * Set the company.
	 * @param _company The company to set
	 */
	public void setCompany(String _company) {
		company = _company;
	}
	/**
	 * Set the taalCode.
	 * @param _taalCode The taalCode to set
	 */
	public void setTaalCode(int _taalCode) {
		taalCode = _taalCode;
	}
	/**
	 * Set the rappelnummer.
	 * @param _rappelnummer The rappelnummer to set
	 */
	public void setRappelnummer(int _rappelnummer) {
		rappelnummer = _rappelnummer;
	}
	/**
	 * Set the layout.
	 * @param _layout The layout to set
	 */
	public void setLayout(String _layout) {
		layout = _layout;
	}
}
