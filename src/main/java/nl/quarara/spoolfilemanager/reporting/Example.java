/*
 * Returns the first file in the xmlfolder's Examples folder whose name contains the given type, or
 * null when none matches. Which file wins depends on the order ReportFileHelper.getFiles returns
 * them in.
 */
package nl.quarara.spoolfilemanager.reporting;

import java.io.File;
import java.util.Iterator;
import java.util.Properties;

import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.ReportFile;
import nl.quarara.spoolfilemanager.helpers.ReportFileHelper;

public class Example
{
	private static final long serialVersionUID = -4958142378759275855L;

	/**
	 * Reloaded from Constants on every getFile call.
	 */
	private static Properties properties;

	public static File getFile(String type) throws Exception
	{
		properties = Constants.getProperties();
		File file = new File(properties.getProperty("xmlfolder")+ File.separator +"Examples");

		Iterator files = ReportFileHelper.getFiles(file).iterator();
    	while (files.hasNext())
    	{
    		ReportFile element = (ReportFile) files.next();
    		if (element.getName().contains(type))
    		{
    			return element.getFile();
    		}
    	}


		return null;
	}


}
