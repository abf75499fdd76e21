/*
 * Shows a form for the database URL, schema, user and password, prefilled from the current jsql
 * configuration, and stores the values only after they have opened a test connection. The four
 * fields are kept on this adapter (a singleton), so what main shows is what save reads back. On a
 * good connection save loads the existing properties file, sets five keys prefixed with
 * Constants.APPLICATION, writes the file back, runs the application start-up of
 * ApplicationLifeCycleListener and sends the user on to the newLogin action of LoginAdapter.
 */
package nl.quarara.spoolfilemanager.adapters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.sql.DriverManager;
import java.util.Properties;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.jsql.DBConfigProperties;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.session.ApplicationLifeCycleListener;

/**
 * The database settings of application "sfm", asked while they are missing: stored in jsql_config.properties,
 * after which the database is converted, the deamons start and the login page follows.
 */
public class DBConfigAdapter extends SpoolfileManagerAdapter
{
	private static final long serialVersionUID = 1L;
	public static final String PAGE = DBConfigAdapter.class.getName();
	private static final String DRIVER = "com.ibm.as400.access.AS400JDBCDriver";

	/**
	 * Each field is mandatory; schema and user are typed "upper" and password as "password" in the
	 * constructor.
	 */
	private Field url = new Field("Label.DBURL");
	private Field schema = new Field("Label.DBSchema");
	private Field user = new Field("Label.DBUser");
	private Field password = new Field("Label.DBPassword");

	public DBConfigAdapter(DataObject dataObject)
	{
		super(dataObject);
		setSingleton(true);
		url.setMandatory(true);
		schema.setMandatory(true);
		schema.setType("upper");
		user.setMandatory(true);
		user.setType("upper");
		password.setMandatory(true);
		password.setType("password");
	}

	public DataObject main(DataObject dataObject) throws Exception
	{
		clearScreen(true, false, true);
		dataObject.addUIObject(new Header("Label.Database", "screen_name"));
		// SfmDBConfig answers "" for each value while no settings exist, so the form then starts
		// empty. The password is never prefilled and must be typed again on each visit.
		url.setValue(SfmDBConfig.getURL());
		schema.setValue(SfmDBConfig.getSchema());
		user.setValue(SfmDBConfig.getUser());
		FieldGroup fg = new FieldGroup();
		fg.add(url);
		fg.add(schema);
		fg.add(user);
		fg.add(password);
		dataObject.addUIObject(fg);
		FloatBar fb = new FloatBar();
		Action ok = new Action("Button.OK", this, "save");
		// With validation on, save is only reached when all four mandatory fields hold a value.
		ok.setValidationEnabled(true);
		fb.addAction(ok);
		dataObject.addUIObject(fb);
		return dataObject;
	}

	public DataObject save(DataObject dataObject) throws Exception
	{
		try
		{
			// Loading the driver and opening and closing one connection tests URL, user and
			// password together. Any failure is shown as an error message and nothing is written
			// to the file.
			Class.forName(DRIVER);
			DriverManager.getConnection(url.getValue(), user.getValue(), password.getValue()).close();
		} catch (Exception e)
		{
			dataObject.addUIObject(new Message(e.getMessage(), "error"));
			return dataObject;
		}
		// Precondition: jsql_config.properties must be found on the class path of
		// DBConfigProperties, or getResource gives null, and it must be a plain file, because new
		// File(URI) only takes a file: URI.
		File file = new File(DBConfigProperties.class.getClassLoader().getResource("jsql_config.properties").toURI());
		Properties properties = new Properties();
		// Loading the current contents first keeps every other key in the file, since store writes
		// back the whole Properties object. Keys look like "<application>.url".
		try (FileInputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		properties.setProperty(Constants.APPLICATION + ".driver", DRIVER);
		properties.setProperty(Constants.APPLICATION + ".url", url.getValue());
		properties.setProperty(Constants.APPLICATION + ".schema", schema.getValue());
		properties.setProperty(Constants.APPLICATION + ".user", user.getValue());
		properties.setProperty(Constants.APPLICATION + ".password", password.getValue());
		try (FileOutputStream out = new FileOutputStream(file))
		{
			properties.store(out, "Database settings of SpoolfileManager");
		}

		// convert the database and start the deamons, as at the start of the application
		new ApplicationLifeCycleListener().contextInitialized(null);
		// The redirect is added only after the file is written and the start-up steps have run.
		dataObject.addUIObject(new RedirectAction(LoginAdapter.class.getName(), "newLogin"));
		return dataObject;
	}
}
