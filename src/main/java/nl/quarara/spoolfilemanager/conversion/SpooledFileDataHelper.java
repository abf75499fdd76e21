/*
 * Logs in to the host named in the jsql URL with the configured user and password, lists the
 * spooled files of the queue QueueLibrary/QueueName from Constants.getProperties, and makes a
 * SpooledFileData row for each one whose trimmed user-defined data is not empty. Each row is keyed
 * by job name, job user, job number and spooled file number, with ";" turned into line breaks. A
 * failed login is logged and nothing is converted; after a login, the finally always logs out.
 */
package nl.quarara.spoolfilemanager.conversion;

import com.ibm.as400.access.SpooledFile;

import java.util.Iterator;
import java.util.Properties;

import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.db.SpooledFileDataManagerFactory;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;

/**
 * Conversion of the data before version 2009.02: the spooled files in the application's output queue carried
 * their metadata in their user-defined data, as key=value pairs separated by ";". It becomes SpooledFileData.
 */
public class SpooledFileDataHelper {

    public static void convertUserDefinedData() throws Exception {
        Properties properties = Constants.getProperties();
        String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
        LoginHelper loginHelper = new LoginHelper(system, SfmDBConfig.getUser(), SfmDBConfig.getPassword());
        String message = loginHelper.login();
        // login answers null on success and a message text on failure.
        if (message != null) {
            Log.error(message);
            return;
        }
        try {
            Iterator<SpooledFile> iterator = SpooledFile.list(loginHelper.getAs400(), properties.getProperty("QueueLibrary"), properties.getProperty("QueueName")).iterator();
            while (iterator.hasNext()) {
                SpooledFile spooledFile = iterator.next();
                // Blank user data is trimmed to "" and skipped.
                String userData = spooledFile.getStringAttribute(SpooledFile.ATTR_USRDEFDATA).trim();
                if (userData.length() > 0) {
                    // The job number is text, e.g. "012345" becomes 12345; a non-numeric one
                    // throws NumberFormatException and ends the conversion.
                    SpooledFileData spooledFileData = SpooledFileDataManagerFactory.getInstance().create(spooledFile.getJobName(), spooledFile.getJobUser(), Integer.parseInt(spooledFile.getJobNumber()), spooledFile.getNumber());
                    // "a=1;b=2" becomes "a=1\nb=2", one pair per line.
                    spooledFileData.setData(userData.replace(';', '\n'));
                }
            }
        } finally {
            loginHelper.logout();
        }
    }
}
