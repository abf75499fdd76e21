package nl.quarara.spoolfilemanager.adapters;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.session.ActiveUsers;

/**
 * Log off of a single-sign-on session: ends the session's processes without returning to the login page.
 */
public class LogoutAdapter extends SpoolfileManagerAdapter {
	private static final long serialVersionUID = 1L;

	public LogoutAdapter(DataObject dataObject) {
		super(dataObject);
	}

	public DataObject logout(DataObject dataObject) throws Exception {
		dataObject.killAllProcesses();
		ActiveUsers.removeUser(dataObject);
		return dataObject;
	}
}
