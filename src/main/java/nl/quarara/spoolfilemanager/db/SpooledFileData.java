/*
 * Business-object view of one stored spooled-file record: job name, user name, job number and
 * spooled file number identify it and can only be read, while only the data text can be set.
 */
package nl.quarara.spoolfilemanager.db;

import nl.quarara.jsql.BusinessObject;

/**
 * The interface for SpooledFileData.
 */
public interface SpooledFileData extends BusinessObject {

	public String getJobName() throws Exception;
	public String getUserName() throws Exception;
	public int getJobNumber() throws Exception;
	public int getSpooledFileNumber() throws Exception;
	public String getData() throws Exception;
	public void setData(String data) throws Exception;
	public void delete() throws Exception;
}
