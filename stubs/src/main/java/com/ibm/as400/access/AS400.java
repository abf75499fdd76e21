/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.AS400): a connection to a system,
 * signed on with a user profile.
 *
 * One folder on this machine stands for one system: <root>/<system name lower-cased>, where <root> is the
 * system property sfm.systems (default: stubs/systems, relative to the working directory). Inside it:
 *   users.txt              the user profiles, one a line:
 *                            USER;PASSWORD;Description;GROUP;yyyy-MM-dd
 *                          USER is the profile name (compared upper-cased), PASSWORD is compared exactly,
 *                          GROUP is the group profile (empty: *NONE), the last field is the date the password
 *                          expires (empty or *NOMAX: never). Empty lines and lines starting with # are skipped.
 *                          The file is read at every sign-on, so a profile added to it can sign on at once.
 *   ifs/                   the root of the IFS (IFSFile)
 *   qsys/<LIB>.lib/        libraries with their objects: <Q>.dtaq (DataQueue), <Q>.outq (SpooledFile)
 *   joblog/<USER>.csv      the job log of a user: the commands run (CommandCall) and their messages
 *   db/                    the H2 database behind AS400JDBCDriver
 * Folders other than users.txt are made when first needed.
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.Writer;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AS400 implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String JOB_LOG_HEADER = "Time,Message ID,Severity,Text";

    private String systemName;
    private String userId;
    private String description;
    private String groupProfile;
    private Date passwordExpirationDate;
    private File folder;

    /**
     * Signs on to the system with the profile of users.txt.
     */
    public AS400(String systemName, String userId, String password) throws AS400SecurityException, IOException {
        // The stub checks the profile and password here in the constructor and throws at once. The
        // Toolbox constructor does not connect, and a bad sign-on shows only when the object is
        // first used.
        this.systemName = systemName;
        this.userId = (userId == null) ? "" : userId.trim().toUpperCase();
        folder = new File(System.getProperty("sfm.systems", "stubs/systems"), String.valueOf(systemName).toLowerCase());
        if (!folder.isDirectory()) {
            throw new UnknownHostException("System " + systemName + " not found: no folder " + folder.getAbsolutePath());
        }
        String[] profile = null;
        List<String[]> profiles = getProfiles();
        for (int i = 0; i < profiles.size(); i++) {
            if (profile == null && profiles.get(i)[0].equals(this.userId)) {
                profile = profiles.get(i);
            }
        }
        if (profile == null) {
            throw new AS400SecurityException("User profile " + this.userId + " does not exist on system " + systemName + ".");
        }
        if (!profile[1].equals(password)) {
            throw new AS400SecurityException("Password not correct for user profile " + this.userId + ".");
        }
        description = profile[2];
        groupProfile = profile[3];
        if (profile[4].length() > 0 && !profile[4].equalsIgnoreCase("*NOMAX")) {
            try {
                passwordExpirationDate = new SimpleDateFormat("yyyy-MM-dd").parse(profile[4]);
            } catch (ParseException e) {
                throw new IOException("Password expiry of " + this.userId + " in " + new File(folder, "users.txt") + " is not yyyy-MM-dd: " + profile[4]);
            }
            if (passwordExpirationDate.before(new Date())) {
                throw new AS400SecurityException("Password of user profile " + this.userId + " has expired.");
            }
        }
    }

    public String getSystemName() {
        return systemName;
    }

    public String getUserId() {
        return userId;
    }

    /** The text description of the signed-on user profile. */
    public String getUserDescription() {
        return description;
    }

    /** The group profile of the signed-on user profile, *NONE when it has none. */
    public String getGroupProfile() {
        return groupProfile;
    }

    /** The date the password of the signed-on user profile expires, null when it never does. */
    public Date getPasswordExpirationDate() {
        return passwordExpirationDate;
    }

    /** Nothing stays open between calls; like the host, the object connects again when it is used. */
    public void disconnectAllServices() {
    }

    /** The job log of the signed-on user as CSV text: a header line, then time, message id, severity, text. */
    public String getJobLog() throws IOException {
        File file = new File(getSubFolder("joblog"), userId + ".csv");
        if (!file.exists()) {
            return JOB_LOG_HEADER + "\n";
        }
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Appends a command (as a request without message id) and its messages to the user's job log. */
    void log(String command, AS400Message[] messages) throws IOException {
        synchronized (AS400.class) {
            writeJobLog(command, messages);
        }
    }

    private void writeJobLog(String command, AS400Message[] messages) throws IOException {
        File file = new File(getSubFolder("joblog"), userId + ".csv");
        boolean fresh = !file.exists();
        Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            if (fresh) {
                writer.write(JOB_LOG_HEADER + "\n");
            }
            writer.write(time + ",,0," + quote(command) + "\n");
            for (int i = 0; i < messages.length; i++) {
                writer.write(time + "," + messages[i].getID() + "," + messages[i].getSeverity() + "," + quote(messages[i].getText()) + "\n");
            }
        } finally {
            writer.close();
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\"", "\"\"") + "\"";
    }

    /** The profiles of users.txt: {USER, password, description, group, expiry}. */
    List<String[]> getProfiles() throws IOException {
        List<String> lines = Files.readAllLines(new File(folder, "users.txt").toPath(), StandardCharsets.UTF_8);
        List<String[]> profiles = new ArrayList<String[]>();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split(";", -1);
            String[] profile = new String[5];
            for (int f = 0; f < 5; f++) {
                profile[f] = (f < fields.length) ? fields[f].trim() : "";
            }
            profile[0] = profile[0].toUpperCase();
            if (profile[3].length() == 0) {
                profile[3] = "*NONE";
            }
            profiles.add(profile);
        }
        return profiles;
    }

    /** A folder of the system (ifs, qsys, joblog, db), made when it is missing. */
    File getSubFolder(String name) {
        File sub = new File(folder, name);
        sub.mkdirs();
        return sub;
    }

    /** The folder of a library: qsys/<LIB>.lib */
    File getLibrary(String library) {
        return new File(getSubFolder("qsys"), library.trim().toUpperCase() + ".lib");
    }

    /** The file or folder of an object in a library: qsys/<LIB>.lib/<NAME>.<type>, e.g. type "dtaq" or "outq". */
    File getObject(String library, String name, String type) {
        return new File(getLibrary(library), name.trim().toUpperCase() + "." + type);
    }
}
