package nl.quarara.spoolfilemanager;

import java.io.File;

/**
 * A file of the local xml folder as ReportFileHelper lists it; the same as reporting.ReportFile.
 */
public class ReportFile extends nl.quarara.spoolfilemanager.reporting.ReportFile
{
	private static final long serialVersionUID = 1L;

	public ReportFile(File file)
	{
		super(file);
	}
}
