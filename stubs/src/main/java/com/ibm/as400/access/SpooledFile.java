/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.SpooledFile): a spooled file in an
 * output queue of the stand-in system (see AS400).
 *
 * A spooled file is a text file in the folder of its output queue, qsys/<LIB>.lib/<QUEUE>.outq/, named
 *     <job name>-<job user>-<job number>-<file name>-<number>.txt     e.g. QPRTJOB-SFMADMIN-000123-INVOICE-1.txt
 * (job number: 6 digits; number: the spooled file number within the job). Its text is UTF-8; a form feed (\f)
 * starts a new page. The other attributes are in a sidecar file with the same name ending in .properties:
 *     date=CYYMMDD  time=HHMMSS  state=*READY or *HELD  save=*YES or *NO  copies=1  announced=true  userdata=...
 * Missing values: date and time of the text file's last change, *READY, *NO, 1. "announced" marks a spooled file
 * whose entry has been put on the data queue of its output queue (see DataQueue).
 * So a spooled file arrives in an output queue when a text file so named is dropped into the queue's folder.
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpooledFile implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Pattern FILE_NAME = Pattern.compile("([^-]+)-([^-]+)-(\\d{6})-([^-]+)-(\\d+)\\.txt");

    private AS400 system;
    private String name;
    private int number;
    private String jobName;
    private String jobUser;
    private String jobNumber;
    private String createDate;
    private String createTime;
    private File file;

    public SpooledFile(AS400 system, String name, int number, String jobName, String jobUser, String jobNumber) {
        this(system, name, number, jobName, jobUser, jobNumber, null, null, null);
    }

    /** The system name is not checked (one folder is one system); a creation date and time, when given, are. */
    public SpooledFile(AS400 system, String name, int number, String jobName, String jobUser, String jobNumber,
            String jobSystemName, String createDate, String createTime) {
        this.system = system;
        this.name = name.trim();
        this.number = number;
        this.jobName = jobName.trim();
        this.jobUser = jobUser.trim();
        this.jobNumber = jobNumber.trim();
        this.createDate = (createDate == null || createDate.trim().length() == 0) ? null : createDate.trim();
        this.createTime = (createTime == null || createTime.trim().length() == 0) ? null : createTime.trim();
    }

    private SpooledFile(AS400 system, File file, Matcher matcher) {
        this(system, matcher.group(4), Integer.parseInt(matcher.group(5)), matcher.group(1), matcher.group(2), matcher.group(3));
        this.file = file;
    }

    /** The spooled files of an output queue, by file name. */
    public static List<SpooledFile> list(AS400 system, String library, String queue) {
        return list(system, system.getObject(library, queue, "outq"));
    }

    /** The spooled files of a job user in all output queues of the system. */
    public static List<SpooledFile> listForUser(AS400 system, String user) {
        List<SpooledFile> files = new ArrayList<SpooledFile>();
        List<File> queues = getOutputQueues(system);
        for (int q = 0; q < queues.size(); q++) {
            List<SpooledFile> inQueue = list(system, queues.get(q));
            for (int i = 0; i < inQueue.size(); i++) {
                if (inQueue.get(i).getJobUser().equalsIgnoreCase(user.trim())) {
                    files.add(inQueue.get(i));
                }
            }
        }
        return files;
    }

    /** The folders of all output queues: qsys/*.lib/*.outq */
    static List<File> getOutputQueues(AS400 system) {
        List<File> queues = new ArrayList<File>();
        File[] libraries = system.getSubFolder("qsys").listFiles();
        if (libraries == null) {
            return queues;
        }
        Arrays.sort(libraries);
        for (int l = 0; l < libraries.length; l++) {
            File[] objects = libraries[l].listFiles();
            if (objects == null) {
                continue;
            }
            Arrays.sort(objects);
            for (int o = 0; o < objects.length; o++) {
                if (objects[o].isDirectory() && objects[o].getName().endsWith(".outq")) {
                    queues.add(objects[o]);
                }
            }
        }
        return queues;
    }

    /** The spooled files in the folder of an output queue. */
    static List<SpooledFile> list(AS400 system, File queue) {
        List<SpooledFile> files = new ArrayList<SpooledFile>();
        String[] names = queue.list();
        if (names == null) {
            return files;
        }
        Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            Matcher matcher = FILE_NAME.matcher(names[i]);
            if (matcher.matches()) {
                files.add(new SpooledFile(system, new File(queue, names[i]), matcher));
            }
        }
        return files;
    }

    /** The text file of this spooled file, looked up in all output queues when it is not known (any more). */
    private File getFile() throws IOException {
        if (file != null && file.exists()) {
            return file;
        }
        List<File> queues = getOutputQueues(system);
        for (int q = 0; q < queues.size(); q++) {
            List<SpooledFile> inQueue = list(system, queues.get(q));
            for (int i = 0; i < inQueue.size(); i++) {
                SpooledFile other = inQueue.get(i);
                if (other.name.equalsIgnoreCase(name) && other.number == number && other.jobName.equalsIgnoreCase(jobName)
                        && other.jobUser.equalsIgnoreCase(jobUser) && other.jobNumber.equals(jobNumber)) {
                    Properties attributes = other.getAttributes();
                    if ((createDate == null || createDate.equals(attributes.getProperty("date")))
                            && (createTime == null || createTime.equals(attributes.getProperty("time")))) {
                        file = other.file;
                        return file;
                    }
                }
            }
        }
        throw new IOException("Spooled file " + name + " number " + number + " not found in job " + jobNumber + "/" + jobUser + "/" + jobName + ".");
    }

    private static File getSidecar(File file) {
        String fileName = file.getName();
        return new File(file.getParentFile(), fileName.substring(0, fileName.length() - ".txt".length()) + ".properties");
    }

    /** The attributes of the sidecar file, with the defaults for those it does not have. */
    Properties getAttributes() throws IOException {
        File text = getFile();
        Properties attributes = new Properties();
        File sidecar = getSidecar(text);
        if (sidecar.exists()) {
            InputStream in = new FileInputStream(sidecar);
            try {
                attributes.load(in);
            } finally {
                in.close();
            }
        }
        Calendar changed = Calendar.getInstance();
        changed.setTimeInMillis(text.lastModified());
        if (attributes.getProperty("date") == null) {
            int century = (changed.get(Calendar.YEAR) - 1900) / 100;
            attributes.setProperty("date", century + new SimpleDateFormat("yyMMdd").format(changed.getTime()));
        }
        if (attributes.getProperty("time") == null) {
            attributes.setProperty("time", new SimpleDateFormat("HHmmss").format(changed.getTime()));
        }
        if (attributes.getProperty("state") == null) {
            attributes.setProperty("state", "*READY");
        }
        if (attributes.getProperty("save") == null) {
            attributes.setProperty("save", "*NO");
        }
        if (attributes.getProperty("copies") == null) {
            attributes.setProperty("copies", "1");
        }
        return attributes;
    }

    /** Writes all attributes to the sidecar file. */
    void setAttributes(Properties attributes) throws IOException {
        OutputStream out = new FileOutputStream(getSidecar(getFile()));
        try {
            attributes.store(out, "spooled file " + getFile().getName());
        } finally {
            out.close();
        }
    }

    /** The user-defined data of the spooled file, kept as "userdata" in the sidecar. */
    public static final int ATTR_USRDEFDATA = 87;

    public String getStringAttribute(int attribute) throws IOException {
        if (attribute == ATTR_USRDEFDATA) {
            return getAttributes().getProperty("userdata", "");
        }
        // attribute 100: save the spooled file after it is written, *YES or *NO
        if (attribute != 100) {
            // Only the user data and attribute 100 are kept. Any other attribute throws here,
            // unlike the Toolbox, which asks the host for it.
            throw new IllegalArgumentException("Attribute " + attribute + " is not kept by the stand-in system.");
        }
        return getAttributes().getProperty("save");
    }

    public void hold(String delay) throws IOException {
        // The delay is ignored and the file is held at once, unlike the Toolbox, which passes the
        // delay (*IMMED or *PAGEEND) to the host.
        Properties attributes = getAttributes();
        attributes.setProperty("state", "*HELD");
        setAttributes(attributes);
    }

    public void delete() throws IOException {
        File text = getFile();
        getSidecar(text).delete();
        if (!text.delete()) {
            throw new IOException("Spooled file " + name + " number " + number + " could not be deleted.");
        }
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobUser() {
        return jobUser;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getOutputQueueName() throws IOException {
        String folder = getFile().getParentFile().getName();
        return folder.substring(0, folder.length() - ".outq".length());
    }

    public String getOutputQueueLibrary() throws IOException {
        String folder = getFile().getParentFile().getParentFile().getName();
        return folder.substring(0, folder.length() - ".lib".length());
    }

    /** Creation date, CYYMMDD. */
    public String getCreateDate() throws IOException {
        return getAttributes().getProperty("date");
    }

    /** Creation time, HHMMSS. */
    public String getCreateTime() throws IOException {
        return getAttributes().getProperty("time");
    }

    /** *READY or *HELD. */
    public String getState() throws IOException {
        return getAttributes().getProperty("state");
    }

    public int getCopies() throws IOException {
        return Integer.parseInt(getAttributes().getProperty("copies").trim());
    }

    /** The number of pages: the form feeds split the text; one at the very end starts no page. */
    public int getPages() throws IOException {
        String[] pages = getText().split("\f");
        int count = pages.length;
        if (count > 0 && pages[count - 1].replace("\r", "").replace("\n", "").length() == 0) {
            count--;
        }
        return count;
    }

    /** The whole text, pages separated by form feeds. */
    public String getText() throws IOException {
        return new String(Files.readAllBytes(getFile().toPath()), StandardCharsets.UTF_8);
    }
}
