/*
 * Holds the application's setting keys and their defaults, plus a lazily built, cached Properties
 * of the current settings. getProperties fills the cache with defaults and then overlays stored
 * values: from the suite's application settings when the application is installed in the suite,
 * otherwise from ApplicationSetting rows. The cache is dropped by clearProperties or, inside the
 * suite, after settings are saved, so the next read rebuilds it. setProperties replaces the cache
 * and writes the values back to whichever store is active. The typed getters all read through
 * getProperties, and a web class path string is computed once from the first request.
 */
package nl.quarara.spoolfilemanager;

import java.io.File;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import nl.quarara.spoolfilemanager.db.ApplicationSetting;
import nl.quarara.spoolfilemanager.db.ApplicationSettingManager;
import nl.quarara.spoolfilemanager.db.ApplicationSettingManagerFactory;
import nl.quarara.vegas.suite.Suite;
import nl.quarara.vegas.suite.SuiteEventListener;

/**
 * The class is abstract and exposes only static members, so it is never instantiated for use.
 */
public abstract class Constants {
	public static final String APPLICATION_NAME = "SpoolfileManager";
	public static final String APPLICATION = "sfm";
	public static final int NUMBEROFTABLEROWS = 12;
	public static final String VERSION = "2021.01";
    private static final String WEBAPP_CLASSES = "/WEB-INF/classes";
	public static final String ACTIVE_DB_DATA = "ActiveDBData";
	private static final String WEBAPP_LIB = "/WEB-INF/lib";
	private static final String PATHSEPARATORCHAR = ":";
	public static final String FILESEPARATORCHAR = "/";
	public static final String TEMPLATES = FILESEPARATORCHAR + "templates";

	public static final String ADMIN = "SFMSYSBEH";
	public static final String ADMIN2 = "APPSYSBEH";
	public static final String QUEUE_LIBRARY = "QueueLibrary";
	public static final String QUEUE_NAME = "QueueName";

	public static final String MAILSERVER = "mailserver";
	public static final String MAILPORT = "mailport";
	public static final String AUTOMAIL = "automail";
	public static final String FOLDER = "folder";
    public static final String DEFAULT_TEMPLATE = "DEFAULT.pdf";
	public static final String XMLDELIVERY = "xmldelivery";
	public static final String XMLFOLDER = "xmlfolder";
	public static final String XMLINTERVAL = "xmlinterval";

	public static final String EXTERNALDELIVERY = "externaldelivery";
	public static final String MONITORFOLDER = "monitorfolder";
	public static final String MONITORINTERVAL = "monitorinterval";

	public static final String PDF = ".pdf";
	public static final String TXT = ".txt";
	public static final String WORD = ".doc";
	public static final String EXCEL = ".csv";


	public static final String SERVERAPPLICATION = "ServerApplication";
	public static final String FMS = "FMS";
	public static final String FIS = "FIS";

	public static final String FIS2000 = "FIS2000";
	public static final String PROGRAM_LIBRARY = "ProgramLibrary";
	public static final String DATA_LIBRARY = "DataLibrary";
	public static final String OPERATIONAREA = "OperationArea";

	public static final String LEFTMARGIN = "leftmargin";
	public static final String TOPMARGIN = "topmargin";
	public static final String FONTSIZE = "fontSize";


	public static final String MAIL = "mail";
	public static final String OUTPUTQUEUE = "outputqueue";
	public static final String APPLICATIONTEXT = "application";
	public static final String MARGIN = "margin";
	public static final String OFFICEDOWNLOAD = "officedownload";
	public static final String OFFICEDOWNLOADOPTIONS = "officedownloadoptions";

	public static final String ONBASE = "onbase";
	public static final String ONBASECOUPLING = "onbasecoupling";

	/**
	 * A null value means the next getProperties call rebuilds the cache from defaults and the
	 * active settings store.
	 */
	private static Properties properties = null;
	/**
	 * Set by the first setClassPath call and never reset afterwards.
	 */
	private static String classPath = null;

    /**
     * Holds the request context path, always starting with "/", once setClassPath has run.
     */
    private static String contextName = null;

	public static final String FILE_NAME = "FileName";
	public static final String REKOVZ = "REKOVZ";
	public static final String AANMAN = "AANMAN";
    public static final String VERREK = "VERREK";
    public static final String INCSPC = "INCSPC";
    public static final String BETSPC = "BETSPC";
    public static final String ALIGN = "ALIGN";

    public static final String PROCESSED = "Processed";
    public static final String NOTPROCESSED = "Not Processed";
    public static final String ERROR = "Error";
    public static final String EXAMPLES = "Examples";
    public static final String WORK = "Work";


	static {
		// properties = null when settings are redone
		Suite.addContextInitializedListener(new SuiteEventListener() {
			public void onEvent(String eventType) {
				// The save listener is registered only when the application is installed in the
				// suite, because only then are settings saved through the suite.
				if (inSuite()) {
					Suite.addSaveSettingsListener(new SuiteEventListener() {
						public void onEvent(String eventType) {
							properties = null;
						}
					});
				}
			}
		});
	}
	  public static boolean inSuite() {
	        return Suite.getInstalledApplication(APPLICATION) != null;
	    }

	/**
	 * Defaults are put in first so stored values override them, while keys missing from the store
	 * keep their default. For example, if the stored settings lack MAILPORT, getProperty(MAILPORT)
	 * still returns "25". The method is synchronized, so concurrent first calls build the cache
	 * only once.
	 */
	public static synchronized Properties getProperties() throws Exception {
	    if (properties == null) {
	        properties = getDefaultProperties();
	        if (inSuite()) {
	            Map applicationSettings = Application.getApplicationSettings();
	            if (applicationSettings != null) {
	                properties.putAll(applicationSettings);
	            }
	        } else {
	            // Outside the suite, every setting in the collection returned for a null argument
	            // is copied in as a name/value pair.
	            Collection col = ApplicationSettingManagerFactory.getInstance().getCollection( null );
	            Iterator itr = col.iterator();
	            while ( itr.hasNext() ) {
	                ApplicationSetting setting = (ApplicationSetting)itr.next();
	                properties.put( setting.getName(), setting.getValue() );
	            }
	        }
	    }
	    return properties;
	}

	  /**
	   * Passing the current cached object leaves the cache as it is. A Properties argument becomes
	   * the cache directly, without defaults being merged in. Any other Hashtable is merged over
	   * fresh defaults. Inside the suite, the argument as passed, not the merged cache, is saved
	   * as the application's settings Map. Otherwise, each key of the cache is written through
	   * findOrCreate, and getProperty returns null for values that are not Strings.
	   */
	  public static void setProperties(Hashtable _properties) throws Exception {
	        if (properties != _properties) {
	            if (_properties instanceof Properties) {
	                properties = (Properties)_properties;
	            } else {
	                properties = getDefaultProperties();
	                properties.putAll(_properties);
	            }
	        }
	        // This is the same test that inSuite performs.
	        if (Suite.getInstalledApplication(APPLICATION) != null) {
	            Application.setApplicationSettings(_properties);
	        } else {
	            ApplicationSettingManager aqamgr = ApplicationSettingManagerFactory.getInstance();
	            ApplicationSetting setter = null;
	            Iterator it = properties.keySet().iterator();
	            while ( it.hasNext() ) {
	                String key = (String)it.next();
	                setter = aqamgr.findOrCreate( key );
	                setter.setValue( properties.getProperty( key ) );
	            }
	        }
	    }

	/**
	 * A new Properties object is built on each call so that changes to the cache never alter the
	 * defaults. Library and server fields default to empty strings, and the queue library defaults
	 * to the database schema in upper case.
	 */
	private static Properties getDefaultProperties() {
		Properties prop =  new Properties();
		prop.put(SERVERAPPLICATION, "");
		prop.put(PROGRAM_LIBRARY, "");
		prop.put(DATA_LIBRARY, "");
		prop.put(OPERATIONAREA, "");
		prop.put(QUEUE_LIBRARY, SfmDBConfig.getSchema().toUpperCase());
        prop.put(QUEUE_NAME, "SFMOUTQ");
        prop.put(FOLDER, "");
        prop.put(LEFTMARGIN, "20");
        prop.put(TOPMARGIN, "20");
        prop.put(MONITORFOLDER, "");
        prop.put(MONITORINTERVAL, "60");
        prop.put(AUTOMAIL, "true");
        prop.put(MAILSERVER, "");
        prop.put(MAILPORT, "25");
        prop.put(ONBASECOUPLING, "false");
        prop.put(OFFICEDOWNLOADOPTIONS, "false");
		return prop;
	}
	  public static synchronized void clearProperties() throws Exception {
	        properties = null;
	    }

	/**
	 * Compares without regard to case, so "fms" also matches. With the default empty
	 * SERVERAPPLICATION, both isFMS and isFIS return false.
	 */
	public static boolean isFMS() throws Exception {
		return FMS.equalsIgnoreCase(getProperties().getProperty(SERVERAPPLICATION));
	}
	public static boolean isFIS() throws Exception {
		// Returns true for either "FIS2000" or "FIS", compared without regard to case.
		return (FIS2000.equalsIgnoreCase(getProperties().getProperty(SERVERAPPLICATION)) || (FIS.equalsIgnoreCase(getProperties().getProperty(SERVERAPPLICATION))));
	}

	public static String getProgramLibrary() throws Exception {
		return getProperties().getProperty(PROGRAM_LIBRARY);
	}
	public static String getDataLibrary() throws Exception {
		return getProperties().getProperty(DATA_LIBRARY);
	}
	public static String getOperationArea() throws Exception {
		return getProperties().getProperty(OPERATIONAREA);
	}

    /**
     * Only the first call does any work. It builds a colon-separated path: first the context's
     * WEB-INF/classes, then one WEB-INF/lib entry for each file in the real lib directory, in the
     * order listFiles returns them. For example, context "/sfm" with a single a.jar gives
     * "/sfm/WEB-INF/classes:/sfm/WEB-INF/lib/a.jar".
     */
    public static void setClassPath(HttpServletRequest aRequest) {
        if (classPath != null) {
            return;
        } else {
            contextName = aRequest.getContextPath();
            if(!contextName.startsWith("/"))
            {
                contextName = "/" + contextName;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(contextName);
            sb.append(WEBAPP_CLASSES);
            File dir = new File(aRequest.getSession().getServletContext().getRealPath(WEBAPP_LIB));
            File[] files = dir.listFiles();
            for (int j = 0; j < files.length; ++j) {
                sb.append(PATHSEPARATORCHAR);
                sb.append(contextName);
                sb.append(WEBAPP_LIB);
                sb.append(FILESEPARATORCHAR.charAt(0));
                sb.append(files[j].getName());
            }
            classPath = sb.toString();
        }
    }
    public static String getClassPath() {
        return classPath;
    }
	public static String getContextName() {
		return contextName;
	}

	/**
	 * Inside the suite, the suite's SMTP host is returned and the MAILSERVER property is ignored.
	 */
	public static String getMailServer() throws Exception {
		if (inSuite()) {
			return Suite.getEmailSettings().getSmtpHost();
		} else {
			return getProperties().getProperty(Constants.MAILSERVER, "");
		}
	}

	/**
	 * A null or blank suite port falls back to 25. A non-numeric value from either source makes
	 * Integer.parseInt throw a NumberFormatException.
	 */
	public static int getMailPort() throws Exception {
		if (inSuite()) {
			String port = Suite.getEmailSettings().getSmtpPort();
			return (port==null || port.trim().length() == 0) ? 25 : Integer.parseInt(port);
		} else {
			return Integer.parseInt(getProperties().getProperty(Constants.MAILPORT, "25"));
		}
	}

    public static String getFolder() throws Exception { return getProperties().getProperty(Constants.FOLDER, ""); }
    public static String getAutomail() throws Exception { return getProperties().getProperty(Constants.AUTOMAIL, ""); }

	/**
	 * Appends "/" to the configured folder, so an empty folder yields just "/".
	 */
	public static String getFilePath() throws Exception {
		return getProperties().getProperty(Constants.FOLDER, "") +
               Constants.FILESEPARATORCHAR;
	}

}
