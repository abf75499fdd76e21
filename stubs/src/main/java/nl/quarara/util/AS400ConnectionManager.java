/*
 * Stand-in for the maker's util library (nl.quarara.util.AS400ConnectionManager), which is not published:
 * gives the job log of a user of the (stand-in) IBM i system.
 */
package nl.quarara.util;

import com.ibm.as400.access.AS400;

public class AS400ConnectionManager {

    private static final AS400ConnectionManager INSTANCE = new AS400ConnectionManager();

    public static AS400ConnectionManager instance() {
        return INSTANCE;
    }

    /** Signs on and answers the user's job log as CSV text: time, message id, severity, text. */
    public String getJobLogs(String system, String user, String password) throws Exception {
        return new AS400(system, user, password).getJobLog();
    }
}
