/*
 * Extends the framework's about screen for this application. It adds database connection rows, the
 * application name and version, an icon, and an empty user id and description. It also registers a
 * download action that returns the job logs as a CSV file.
 */
package nl.quarara.spoolfilemanager.adapters;

import java.sql.Driver;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.jsql.DBConfig;
import nl.quarara.spoolfilemanager.FixVersion;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.util.AS400ConnectionManager;

public class AboutAdapter extends nl.quarara.esp.adapter.AboutAdapter {
    private static final long serialVersionUID = -2210566610854947952L;

	public AboutAdapter(DataObject dataObject) throws Exception {
        super(dataObject);
        // The action routes to this class's jobLog method. Marking it as a download makes its
        // result a file rather than a screen update.
        Action jobLog = new Action("jobLog").setAdapter(AboutAdapter.class.getName()).setMethod("jobLog");
        jobLog.setIsDownloadAction(true);
        addAction(jobLog);
    }

    /**
     * Each row is a group label, an item label and a value, giving four rows under Label.Database.
     */
    protected String[][] getExtraInfo() {
        return new String[][]{{"Label.Database", "Label.JDBCDriver", getDriverDescription()},
                {"Label.Database", "Label.DBURL", SfmDBConfig.getURL()},
                {"Label.Database", "Label.DBSchema", SfmDBConfig.getSchema()},
                {"Label.Database", "Label.DBUser", SfmDBConfig.getUser()}};
    }

    /**
     * Builds the text from the driver class configured under "sfm": class name, compliance text
     * and major.minor version, e.g. "X JDBC compliant, 4.2 ". It returns null if the class cannot
     * be loaded, instantiated or cast to Driver.
     */
    private String getDriverDescription() {
        String driver = DBConfig.getJDBCDriver("sfm");
        String driverDescription = null;

        try {
            Driver driverClass = (Driver) Class.forName(driver).newInstance();
            driverDescription = driver;
            driverDescription += (driverClass.jdbcCompliant() ? " JDBC compliant, " : " NOT JDBC compliant, version ");
            driverDescription += driverClass.getMajorVersion() + "." + driverClass.getMinorVersion() + " ";
            return driverDescription;
        }
        catch (Exception e) {
            return null;
        }

    }
    
    public DataObject jobLog(DataObject dataObject) throws Exception {
        // The system, user and password come from session attributes set elsewhere in the session.
        String system = (String) getSessionAttribute("as400");
        String user = (String) getSessionAttribute("user");
        String password = (String) getSessionAttribute("password");
		String result = AS400ConnectionManager.instance().getJobLogs(system, user,
				password);
        // The text is turned into bytes with the platform default charset. It is sent with an
        // Excel MIME type and a save dialog proposing JobLog.csv.
        BinaryObject bobj = new BinaryObject(result.getBytes(), "application/vnd.ms-excel", dataObject);
        bobj.openSaveAsDialog("JobLog.csv");
        return bobj;
	}
    
    @Override
    public String getProcessIconUrl() {
		return "info.png";
	}
	
	@Override
	protected String getApplicationName() {
        return "SpoolfileManager";
	}

	@Override
	protected String getApplicationVersion() {
		// Adds " FIX n" to the base version when a fix version exists, e.g. "2021.01 FIX 3".
		// Otherwise it returns "2021.01" alone.
		String version = "2021.01";
		String fixVersion = FixVersion.getFixVersion();
		if (fixVersion != null) {
			version += " FIX " + fixVersion;
		}
		return version;
	}

	@Override
	protected String getUserId() {
		// Blank values are supplied for both the user id and the user description.
		return "";
	}

	@Override
	protected String getUserDescription() {
		return "";
	}    
}
