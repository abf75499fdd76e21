/*
 * A document type record identified by its code, with a description that can be changed, its
 * fields also available as a DocTypeDataBean, and delete.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for DocType.
 */
public interface DocType extends BusinessObject {

	public String getDoctype() throws Exception;
	public String getDoctypedescription() throws Exception;
	public void setDoctypedescription(String doctypedescription) throws Exception;
	public DocTypeDataBean getDocTypeDataBean() throws Exception;
	public void delete() throws Exception;
}
