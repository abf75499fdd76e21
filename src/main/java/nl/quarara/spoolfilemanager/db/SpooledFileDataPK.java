/*
 * Mutable holder of the four-part key of a stored spooled file, matching the key columns of the
 * SPOOLEDFILEDATA table, and passed to SpooledFileDataManager.findByPrimaryKey.
 */
package nl.quarara.spoolfilemanager.db;

import java.io.Serializable;

/**
 * Primary key for SpooledFileData
 */
public class SpooledFileDataPK implements Serializable
{
	/**
	 * All four fields start unset (null names, zero numbers); each is one key column, so every
	 * setter should be called before the key is used for a lookup.
	 */
	private String jobName;
	private String userName;
	private int jobNumber;
	private int spooledFileNumber;

	public void setJobName(String _jobName)
	{
		jobName = _jobName;
	}
	public void setUserName(String _userName)
	{
		userName = _userName;
	}
	public void setJobNumber(int _jobNumber)
	{
		jobNumber = _jobNumber;
	}
	public void setSpooledFileNumber(int _spooledFileNumber)
	{
		spooledFileNumber = _spooledFileNumber;
	}
	public String getJobName()
	{
		return jobName;
	}
	public String getUserName()
	{
		return userName;
	}
	public int getJobNumber()
	{
		return jobNumber;
	}
	public int getSpooledFileNumber()
	{
		return spooledFileNumber;
	}
}
