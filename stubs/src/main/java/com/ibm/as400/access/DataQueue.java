/*
 * Stand-in for the IBM i system (IBM Toolbox for Java, com.ibm.as400.access.DataQueue): a first-in first-out data
 * queue of the stand-in system (see AS400), the folder qsys/<LIB>.lib/<QUEUE>.dtaq made by CRTDTAQ. Each entry is a
 * file <sequence number>.entry in it; reading takes the lowest number.
 *
 * The host's part: an output queue made with CRTOUTQ ... DTAQ(LIB/QUEUE) puts an entry on this queue for each of
 * its spooled files that becomes ready. Here a read does that first: it looks through the output queues that name
 * this data queue for *READY spooled files not announced yet, marks them announced (see SpooledFile) and appends a
 * 128-byte *SPOOL entry with the fields the program reads:
 *   0 function *SPOOL (10), 12 job name (10), 22 job user (10), 32 job number (6), 38 spooled file name (10),
 *   48 spooled file number BINARY(4) big-endian, 72 job system name (8), 80 creation date CYYMMDD (7),
 *   88 creation time HHMMSS (6).
 * The host's other fields (record type 01, output queue, creation time in UTC) stay blank. Text fields are blank-padded,
 * one byte a character.
 */
package com.ibm.as400.access;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DataQueue {

    private static final Pattern PATH = Pattern.compile("/QSYS\\.LIB/([^/]+)\\.LIB/([^/]+)\\.DTAQ", Pattern.CASE_INSENSITIVE);
    private static final long POLL = 200;

    private AS400 system;
    private String library;
    private String queue;

    public DataQueue(AS400 system, String path) {
        Matcher matcher = PATH.matcher(path);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Not a data queue path /QSYS.LIB/<library>.LIB/<queue>.DTAQ: " + path);
        }
        this.system = system;
        this.library = matcher.group(1).toUpperCase();
        this.queue = matcher.group(2).toUpperCase();
    }

    /**
     * Takes the first entry; when there is none, waits up to waitSeconds for one (below 0: without end) and answers
     * null when none came.
     */
    public DataQueueEntry read(int waitSeconds) throws IOException, InterruptedException {
        File folder = system.getObject(library, queue, "dtaq");
        long end = (waitSeconds < 0) ? Long.MAX_VALUE : System.currentTimeMillis() + waitSeconds * 1000L;
        while (true) {
            if (!folder.isDirectory()) {
                throw new IOException("Object " + queue + " in library " + library + " type *DTAQ not found.");
            }
            announceSpooledFiles(folder);
            DataQueueEntry entry = take(folder);
            if (entry != null) {
                return entry;
            }
            if (System.currentTimeMillis() >= end) {
                return null;
            }
            Thread.sleep(POLL);
        }
    }

    private void announceSpooledFiles(File folder) throws IOException {
        synchronized (DataQueue.class) {
            List<File> outputQueues = SpooledFile.getOutputQueues(system);
            for (int q = 0; q < outputQueues.size(); q++) {
                File description = new File(outputQueues.get(q), "outq.properties");
                if (!description.exists()) {
                    continue;
                }
                Properties outq = new Properties();
                InputStream in = new FileInputStream(description);
                try {
                    outq.load(in);
                } finally {
                    in.close();
                }
                if (!(library + "/" + queue).equalsIgnoreCase(outq.getProperty("DTAQ", "").trim())) {
                    continue;
                }
                List<SpooledFile> files = SpooledFile.list(system, outputQueues.get(q));
                for (int i = 0; i < files.size(); i++) {
                    SpooledFile file = files.get(i);
                    Properties attributes = file.getAttributes();
                    if ("*READY".equals(attributes.getProperty("state")) && !"true".equals(attributes.getProperty("announced"))) {
                        append(folder, createSpoolEntry(file, attributes));
                        attributes.setProperty("announced", "true");
                        file.setAttributes(attributes);
                    }
                }
            }
        }
    }

    private byte[] createSpoolEntry(SpooledFile file, Properties attributes) throws IOException {
        byte[] data = new byte[128];
        Arrays.fill(data, (byte) ' ');
        put(data, 0, 10, "*SPOOL");
        put(data, 12, 10, file.getJobName());
        put(data, 22, 10, file.getJobUser());
        put(data, 32, 6, file.getJobNumber());
        put(data, 38, 10, file.getName());
        int number = file.getNumber();
        data[48] = (byte) (number >>> 24);
        data[49] = (byte) (number >>> 16);
        data[50] = (byte) (number >>> 8);
        data[51] = (byte) number;
        put(data, 72, 8, system.getSystemName().toUpperCase());
        put(data, 80, 7, attributes.getProperty("date"));
        put(data, 88, 6, attributes.getProperty("time"));
        return data;
    }

    /** Puts text at offset, cut to length; the rest of the field stays blank. */
    private static void put(byte[] data, int offset, int length, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        System.arraycopy(bytes, 0, data, offset, Math.min(length, bytes.length));
    }

    private static void append(File folder, byte[] data) throws IOException {
        synchronized (DataQueue.class) {
            long next = 1;
            String[] names = folder.list();
            for (int i = 0; names != null && i < names.length; i++) {
                if (names[i].endsWith(".entry")) {
                    next = Math.max(next, Long.parseLong(names[i].substring(0, names[i].length() - ".entry".length())) + 1);
                }
            }
            File file = new File(folder, String.format("%010d.entry", next));
            while (!file.createNewFile()) {
                next++;
                file = new File(folder, String.format("%010d.entry", next));
            }
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
        }
    }

    /** Removes and answers the first entry, null when there is none. */
    private static DataQueueEntry take(File folder) throws IOException {
        synchronized (DataQueue.class) {
            String[] names = folder.list();
            if (names == null) {
                return null;
            }
            Arrays.sort(names);
            for (int i = 0; i < names.length; i++) {
                File file = new File(folder, names[i]);
                // an empty entry file is still being written
                if (!names[i].endsWith(".entry") || file.length() == 0) {
                    continue;
                }
                byte[] data = Files.readAllBytes(file.toPath());
                if (file.delete()) {
                    return new DataQueueEntry(data);
                }
            }
            return null;
        }
    }
}
