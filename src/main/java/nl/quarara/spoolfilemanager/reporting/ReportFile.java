package nl.quarara.spoolfilemanager.reporting;

import java.io.File;
import java.io.Serializable;
import java.sql.Date;
import java.sql.Time;

/**
 * One entry of the local xml folder tree: a file or a folder, with its name, date, time, size and whether
 * it is a folder (the columns of the files screen).
 */
public class ReportFile implements Serializable
{
	private static final long serialVersionUID = 1L;

	private File file;

	public ReportFile(File file)
	{
		this.file = file;
	}

	public File getFile()
	{
		return file;
	}

	public String getName()
	{
		return file.getName();
	}

	public Date getDate()
	{
		return new Date(file.lastModified());
	}

	public Time getTime()
	{
		return new Time(file.lastModified());
	}

	public long getSize()
	{
		return file.length();
	}

	public boolean getDirectory()
	{
		return file.isDirectory();
	}
}
