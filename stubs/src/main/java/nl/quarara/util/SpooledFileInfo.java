/*
 * Stand-in for the maker's util library (nl.quarara.util.SpooledFileInfo), which is not published:
 * the attributes of a spooled file, read once when it is made, with the spooled file itself.
 */
package nl.quarara.util;

import java.io.IOException;
import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

import com.ibm.as400.access.SpooledFile;

public class SpooledFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private SpooledFile spooledFile;
    private String spoolfileName;
    private int splfNumber;
    private String jobName;
    private String jobUser;
    private String jobNumber;
    private String outQueue;
    private String outQueueLibrary;
    private String dateAsString;
    private String time;
    private String state;
    private int pages;
    private int copies;

    public SpooledFileInfo(SpooledFile spooledFile) throws IOException {
        this.spooledFile = spooledFile;
        spoolfileName = spooledFile.getName();
        splfNumber = spooledFile.getNumber();
        jobName = spooledFile.getJobName().trim();
        jobUser = spooledFile.getJobUser().trim();
        jobNumber = spooledFile.getJobNumber();
        outQueue = spooledFile.getOutputQueueName();
        outQueueLibrary = spooledFile.getOutputQueueLibrary();
        dateAsString = spooledFile.getCreateDate();
        time = spooledFile.getCreateTime();
        state = spooledFile.getState();
        pages = spooledFile.getPages();
        copies = spooledFile.getCopies();
    }

    public SpooledFile getSpooledFile() {
        return spooledFile;
    }

    public String getSpoolfileName() {
        return spoolfileName;
    }

    public int getSplfNumber() {
        return splfNumber;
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

    public String getOutQueue() {
        return outQueue;
    }

    public String getOutQueueLibrary() {
        return outQueueLibrary;
    }

    /** Creation date, CYYMMDD. */
    public String getDateAsString() {
        return dateAsString;
    }

    /** Creation date (at midnight). */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(1900 + 100 * (dateAsString.charAt(0) - '0') + Integer.parseInt(dateAsString.substring(1, 3)),
                Integer.parseInt(dateAsString.substring(3, 5)) - 1, Integer.parseInt(dateAsString.substring(5, 7)));
        return calendar.getTime();
    }

    /** Creation time, HHMMSS. */
    public String getTime() {
        return time;
    }

    /** *READY or *HELD. */
    public String getState() {
        return state;
    }

    public int getPages() {
        return pages;
    }

    public int getCopies() {
        return copies;
    }
}
