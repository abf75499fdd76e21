package nl.quarara.spoolfilemanager.helpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.quarara.spoolfilemanager.ReportFile;

public class ReportFileHelper
{
	// One ReportFile per entry of the folder; empty when the folder does not exist
	public static List<ReportFile> getFiles(File dir)
	{
		List<ReportFile> result = new ArrayList<ReportFile>();
		File[] files = dir.listFiles();
		if (files != null)
		{
			for (int i = 0; i < files.length; i++)
			{
				result.add(new ReportFile(files[i]));
			}
		}
		return result;
	}
}
