package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for DocLayout.
 */
public interface DocLayout extends BusinessObject {

		/** Attribute name for doctype. */
		public static final String DOCTYPE = "doctype";

		/** Attribute name for company. */
		public static final String COMPANY = "company";

		/** Attribute name for taalCode. */
		public static final String TAAL_CODE = "taalCode";

		/** Attribute name for rappelnummer. */
		public static final String RAPPELNUMMER = "rappelnummer";

		/** Attribute name for layout. */
		public static final String LAYOUT = "layout";


	/**
	 * The first four getters match the fields of DocLayoutPK. Layout is the only attribute that
	 * has a setter here.
	 */
	public String getDoctype() throws Exception;	
	public String getCompany() throws Exception;	
	public int getTaalCode() throws Exception;	
	public int getRappelnummer() throws Exception;	
	public String getLayout() throws Exception;	
	public void setLayout(String layout) throws Exception;
	public DocLayoutDataBean getDataBean() throws Exception;
	public DocLayoutDataBean getDocLayoutDataBean() throws Exception;
	public void delete() throws Exception;
	public void update(DocLayoutDataBean dataBean) throws Exception;
}
