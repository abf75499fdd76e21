package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.SpooledFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.util.AS400Enhanced;
import nl.quarara.util.SpooledFileInfo;

/**
 * The spooled files of the application's output queue QueueLibrary/QueueName (the queue the OutputQueueHandler
 * watches), with the same actions as MainAdapter. The stored data of spooled files that are gone is deleted.
 */
public class OutputQueueAdapter extends MainAdapter
{
	private static final long serialVersionUID = 1L;

	public OutputQueueAdapter(DataObject dataObject) throws Exception
	{
		super(dataObject);
	}

	protected Collection getSpooledFiles(AS400Enhanced as400) throws Exception
	{
		List splFiles = SpooledFile.list(as400, library, queue);
		ArrayList infos = new ArrayList(splFiles.size());
		for (int i = 0; i < splFiles.size(); i++)
		{
			infos.add(new SpooledFileInfo((SpooledFile) splFiles.get(i)));
		}
		return infos;
	}

	protected Header getHeader() throws Exception
	{
		return new Header("outputqueue", "screen_name", null);
	}

	protected Header getSubHeader() throws Exception
	{
		return new Header(library + "/" + queue, "sub_screen_name", null);
	}

	/**
	 * The whole queue is listed: the stored data left over belongs to spooled files that are gone.
	 */
	protected void deleteSpooledFileData() throws Exception
	{
		Iterator iter = dataCollection.iterator();
		while (iter.hasNext())
		{
			((SpooledFileData) iter.next()).delete();
		}
	}
}
