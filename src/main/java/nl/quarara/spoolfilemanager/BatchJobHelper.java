package nl.quarara.spoolfilemanager;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;

import nl.quarara.spoolfilemanager.helpers.LoginHelper;

public class BatchJobHelper {

    /**
     * Runs a CL command over the connection of the login helper and answers the texts of its messages
     * (at least one). A command that fails, for instance because its object exists, gives its messages, no exception.
     */
    public static String[] runCommand(LoginHelper loginHelper, String command) throws Exception {
        CommandCall commandCall = new CommandCall(loginHelper.getAs400());
        boolean ok = commandCall.run(command);
        AS400Message[] messages = commandCall.getMessageList();
        if (messages == null || messages.length == 0) {
            return new String[] { command + (ok ? " completed" : " failed") };
        }
        String[] texts = new String[messages.length];
        for (int i = 0; i < messages.length; i++) {
            texts[i] = messages[i].getText();
        }
        return texts;
    }
}
