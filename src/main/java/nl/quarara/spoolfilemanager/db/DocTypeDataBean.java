package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * The DataBean is a wrapper for all fields of Table DocType.
 */
public class DocTypeDataBean implements Serializable  {

	protected String doctype;
	protected String doctypedescription;


	/** Constructor
	 */
	public DocTypeDataBean() {
		doctype = "";
		doctypedescription = "";
	}
	/** Constructor with all fields
	 */
	public DocTypeDataBean(String _doctype, String _doctypedescription) {
		doctype = _doctype;
		doctypedescription = _doctypedescription;
	}
	/**
	 * To get the doctype.
	 * @return Returns a String
	 */
	public String getDoctype() {
		return doctype;
	}
	/**
	 * To get the doctypedescription.
	 * @return Returns a String
	 */
	public String getDoctypedescription() {
		return doctypedescription;
	}
	/**
	 * Set the doctype.
	 * @param _doctype The doctype to set
	 */
	public void setDoctype(String _doctype) {
		doctype = _doctype;
	}
	/**
	 * Set the doctypedescription.
	 * @param _doctypedescription The doctypedescription to set
	 */
	public void setDoctypedescription(String _doctypedescription) {
		doctypedescription = _doctypedescription;
	}
}
