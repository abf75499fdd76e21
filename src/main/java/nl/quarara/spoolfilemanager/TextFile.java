/*
 * Maps one mail template on the IFS to the key parts in its file name and the three parts of its
 * content. The static lookup builds candidate names from most to least specific and opens the
 * first one that exists. save writes subject, attachment and body in the same line layout that the
 * constructor splits.
 */
package nl.quarara.spoolfilemanager;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;

/**
 * A mail text in <folder>/templates. Its name holds its key: <documentType>_<language>_<companyId>_<reminderNumber>.txt,
 * empty parts allowed (AANMAN_NL__.txt). Its content: the subject on the first line, the attachment name on the
 * second, the body on the lines after them.
 */
public class TextFile implements Serializable {

    private static final long serialVersionUID = 1L;

    private IFSFile file;
    private String documentType;
    private String language;
    private String companyId;
    private String reminderNumber;
    /**
     * The subject, attachment and body fields stay null when the file does not exist, as on the
     * create path.
     */
    private String subject;
    private String attachment;
    private String body;

    public TextFile(IFSFile file) throws Exception {
        this.file = file;
        // Drops the last four characters as the extension, so a name shorter than four characters
        // throws.
        String name = file.getName().substring(0, file.getName().length() - ".txt".length());
        // The underscores are found from the right. For "AANMAN_NL__", last=10, middle=9 and
        // first=6, giving documentType "AANMAN", language "NL", and an empty company and reminder
        // number. Searching from the right keeps underscores inside the document type intact.
        int last = name.lastIndexOf('_');
        int middle = name.lastIndexOf('_', last - 1);
        int first = name.lastIndexOf('_', middle - 1);
        // With only two underscores, first is -1; Math.max makes documentType "" and language
        // starts at index 0.
        documentType = name.substring(0, Math.max(first, 0));
        language = name.substring(first + 1, middle);
        companyId = name.substring(middle + 1, last);
        reminderNumber = name.substring(last + 1);
        if (file.exists()) {
            // Limit 3 leaves the body's own line breaks untouched, and \r?\n accepts both CRLF and
            // LF. The content is decoded as UTF-8, matching save.
            String[] lines = new String(IFSFileHelper.getBytes(file), StandardCharsets.UTF_8).split("\r?\n", 3);
            subject = lines[0];
            attachment = (lines.length > 1) ? lines[1] : "";
            body = (lines.length > 2) ? lines[2] : "";
        }
    }

    private static String getFileName(String documentType, String language, String companyId, String reminderNumber) {
        // Null parts become "" and the others are trimmed, so a blank company or reminder number
        // yields the generic name, as in AANMAN_NL__.txt.
        return notNull(documentType) + "_" + notNull(language) + "_" + notNull(companyId) + "_" + notNull(reminderNumber) + ".txt";
    }

    private static String notNull(String value) {
        return (value == null) ? "" : value.trim();
    }

    /**
     * The mail text of the key; with create false the most specific one that exists (without reminder number,
     * then without company), or null when there is none.
     */
    public static TextFile getTextFile(String companyId, String documentType, String language, String reminderNumber, AS400 as400, boolean create) throws Exception {
        String folder = Constants.getFolder() + "/templates/";
        if (create) {
            // Returns a TextFile even when no file exists yet; its content fields then stay null.
            return new TextFile(new IFSFile(as400, folder + getFileName(documentType, language, companyId, reminderNumber)));
        }
        // For company 01 and reminder 2 of AANMAN/NL, the lookup tries AANMAN_NL_01_2.txt,
        // AANMAN_NL_01_.txt, AANMAN_NL__2.txt and AANMAN_NL__.txt, in that order.
        String[][] keys = { { companyId, reminderNumber }, { companyId, "" }, { "", reminderNumber }, { "", "" } };
        for (int i = 0; i < keys.length; i++) {
            IFSFile file = new IFSFile(as400, folder + getFileName(documentType, language, keys[i][0], keys[i][1]));
            if (file.exists()) {
                return new TextFile(file);
            }
        }
        return null;
    }

    public static void save(IFSFile file, String subject, String body, String attachment) throws Exception {
        IFSFileOutputStream fos = new IFSFileOutputStream(file.getSystem(), file.getPath());
        // The subject and attachment are trimmed and written on the first two lines, and the body
        // follows as given, matching the split in the constructor.
        fos.write((notNull(subject) + "\n" + notNull(attachment) + "\n" + body).getBytes(StandardCharsets.UTF_8));
        fos.close();
    }

    public IFSFile getIFSFile() { return file; }
    public String getName() { return file.getName(); }
    public String getDocumentType() { return documentType; }
    public String getLanguage() { return language; }
    public String getCompanyId() { return companyId; }
    public String getReminderNumber() { return reminderNumber; }
    public String getSubject() { return subject; }
    public String getBody() { return body; }
    public String getAttachment() { return attachment; }
}
