package nl.quarara.spoolfilemanager.helpers;

import java.io.File;
import java.nio.file.Files;

public class LogFileHelper
{
	// The whole content of a local file, for a download
	public static byte[] getBytes(File file) throws Exception
	{
		return Files.readAllBytes(file.toPath());
	}
}
