/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.CommandCall): runs a CL command on
 * the stand-in system (see AS400) and keeps the messages it sent back. The commands the stand-in knows:
 *   CRTLIB LIB(L)                       makes the folder qsys/L.lib
 *   CRTDTAQ DTAQ(L/Q) ...               makes the data queue folder qsys/L.lib/Q.dtaq
 *   CRTOUTQ OUTQ(L/Q) DTAQ(L2/Q2) ...   makes the output queue folder qsys/L.lib/Q.outq; its outq.properties
 *                                       names the data queue (DTAQ=L2/Q2) that gets an entry per ready spooled file
 *   GRTOBJAUT ..., CHGJRN ...           complete normally (authorities and journals are not kept)
 * Creating an object that exists, or in a library that does not exist, ends with an escape message (severity 40).
 * Any other command or program (CALL) is not found (severity 40). run answers false when a message has a
 * severity above 0. Each command and its messages go to the user's job log.
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandCall {

    private static final Pattern PARAMETER = Pattern.compile("([A-Za-z]+)\\(([^)]*)\\)");

    private AS400 system;
    private List<AS400Message> messages = new ArrayList<AS400Message>();

    public CommandCall(AS400 system) {
        this.system = system;
    }

    public boolean run(String command) throws IOException {
        messages.clear();
        String text = command.trim();
        String name = text.split("\\s+")[0].toUpperCase();
        Map<String, String> parameters = new HashMap<String, String>();
        Matcher matcher = PARAMETER.matcher(text);
        while (matcher.find()) {
            parameters.put(matcher.group(1).toUpperCase(), matcher.group(2).trim());
        }

        if (name.equals("CRTLIB")) {
            createLibrary(parameters.get("LIB"));
        } else if (name.equals("CRTDTAQ")) {
            createObject(parameters.get("DTAQ"), "DTAQ", null);
        } else if (name.equals("CRTOUTQ")) {
            createObject(parameters.get("OUTQ"), "OUTQ", parameters.get("DTAQ"));
        } else if (name.equals("GRTOBJAUT")) {
            messages.add(new AS400Message("CPC2201", "Object authority granted.", 0));
        } else if (name.equals("CHGJRN")) {
            messages.add(new AS400Message("CPC7011", "Journal " + parameters.get("JRN") + " changed.", 0));
        } else if (name.equals("CALL")) {
            String[] program = qualified(String.valueOf(parameters.get("PGM")));
            messages.add(new AS400Message("CPD0170", "Program " + program[1] + " in library " + program[0] + " not found.", 40));
        } else {
            messages.add(new AS400Message("CPD0030", "Command " + name + " in library *LIBL not found.", 40));
        }

        system.log(text, getMessageList());
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getSeverity() > 0) {
                return false;
            }
        }
        return true;
    }

    public AS400Message[] getMessageList() {
        return messages.toArray(new AS400Message[messages.size()]);
    }

    private void createLibrary(String library) {
        if (library == null || library.length() == 0) {
            messages.add(new AS400Message("CPD0072", "Parameter LIB required.", 40));
            return;
        }
        File folder = system.getLibrary(library);
        if (folder.exists()) {
            messages.add(new AS400Message("CPF2111", "Library " + library.toUpperCase() + " already exists.", 40));
        } else if (folder.mkdir()) {
            messages.add(new AS400Message("CPC2102", "Library " + library.toUpperCase() + " created.", 0));
        } else {
            messages.add(new AS400Message("CPF2113", "Cannot allocate library " + library.toUpperCase() + ".", 40));
        }
    }

    /** CRTDTAQ and CRTOUTQ: object (LIB/NAME) of type DTAQ or OUTQ; dataQueue (LIB/NAME) only for an output queue. */
    private void createObject(String object, String type, String dataQueue) throws IOException {
        if (object == null || object.length() == 0) {
            messages.add(new AS400Message("CPD0072", "Parameter " + type + " required.", 40));
            return;
        }
        String[] name = qualified(object);
        if (!system.getLibrary(name[0]).isDirectory()) {
            messages.add(new AS400Message("CPF2110", "Library " + name[0] + " not found.", 40));
            return;
        }
        File folder = system.getObject(name[0], name[1], type.toLowerCase());
        if (folder.exists()) {
            messages.add(new AS400Message("CPF9870", "Object " + name[1] + " type *" + type + " already exists in library " + name[0] + ".", 40));
            return;
        }
        String[] queue = null;
        if (dataQueue != null && dataQueue.length() > 0) {
            queue = qualified(dataQueue);
            if (!system.getObject(queue[0], queue[1], "dtaq").isDirectory()) {
                messages.add(new AS400Message("CPF2105", "Object " + queue[0] + "/" + queue[1] + " type *DTAQ not found.", 40));
                return;
            }
        }
        folder.mkdir();
        if (queue != null) {
            Properties properties = new Properties();
            properties.setProperty("DTAQ", queue[0] + "/" + queue[1]);
            OutputStream out = new FileOutputStream(new File(folder, "outq.properties"));
            try {
                properties.store(out, "output queue " + name[0] + "/" + name[1]);
            } finally {
                out.close();
            }
        }
        messages.add(new AS400Message("CPC9801", "Object " + name[1] + " type *" + type + " created in library " + name[0] + ".", 0));
    }

    /** LIB/NAME as {LIB, NAME}, upper-cased; without a library: QGPL. */
    private static String[] qualified(String name) {
        int slash = name.indexOf('/');
        if (slash < 0) {
            return new String[] { "QGPL", name.trim().toUpperCase() };
        }
        return new String[] { name.substring(0, slash).trim().toUpperCase(), name.substring(slash + 1).trim().toUpperCase() };
    }
}
