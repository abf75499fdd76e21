/*
 * Pairs a spooled file's description with a set of text properties that the constructor parses
 * once; each getter then reads a single key from that set. Nothing changes the properties after
 * construction, so the object is a read-only view over the stored text.
 */
package nl.quarara.spoolfilemanager;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Properties;

import nl.quarara.util.SpooledFileInfo;

/**
 * A spooled file with the metadata that the host application (FMS/FIS) stored for it in SpooledFileData.data:
 * java.util.Properties text, one key=value line per property, the keys being the property names of the getters
 * below (reportName, documentType, companyId, mailTo, ...). A property that is not there is null
 * (reminderNumber: empty).
 */
public class ExtendedSpooledFileInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private SpooledFileInfo spooledFileInfo;
    /**
     * Created here, so the one-argument constructor leaves an empty set and every getter returns
     * null, or "" for reminderNumber.
     */
    private Properties data = new Properties();

    /**
     * A null text skips parsing, giving the same empty result as the one-argument constructor.
     */
    public ExtendedSpooledFileInfo(SpooledFileInfo spooledFileInfo, String data) throws IOException {
        this.spooledFileInfo = spooledFileInfo;
        if (data != null) {
            // Properties.load processes backslash escapes and skips lines starting with # or !.
            // When a key repeats, the later line wins, so "mailTo=a" followed by "mailTo=b" gives
            // "b".
            this.data.load(new StringReader(data));
        }
    }

    public ExtendedSpooledFileInfo(SpooledFileInfo spooledFileInfo) {
        this.spooledFileInfo = spooledFileInfo;
    }

    public SpooledFileInfo getSpooledFileInfo() {
        return spooledFileInfo;
    }

    public String getReportName() { return data.getProperty("reportName"); }
    public String getApplication() { return data.getProperty("application"); }
    public String getEnvironment() { return data.getProperty("environment"); }
    public String getDocumentType() { return data.getProperty("documentType"); }
    public String getDocumentDate() { return data.getProperty("documentDate"); }
    public String getCompanyId() { return data.getProperty("companyId"); }
    public String getLedgerType() { return data.getProperty("ledgerType"); }
    public String getLedgerPartnerId() { return data.getProperty("ledgerPartnerId"); }
    public String getLedgerPartnerName() { return data.getProperty("ledgerPartnerName"); }
    public String getMailTo() { return data.getProperty("mailTo"); }
    public String getMailFrom() { return data.getProperty("mailFrom"); }
    public String getLanguage() { return data.getProperty("language"); }
    public String getInvoiceId() { return data.getProperty("invoiceId"); }
    public String getReminderNumber() { return data.getProperty("reminderNumber", ""); }
    public String getReminderCategory() { return data.getProperty("reminderCategory"); }
    public String getDocumentCategory() { return data.getProperty("documentCategory"); }
    public String getSubject() { return data.getProperty("subject"); }
    public String getAttachmentName() { return data.getProperty("attachmentName"); }
    public String getFont() { return data.getProperty("font"); }
    public String getFontSize() { return data.getProperty("fontSize"); }
    public String getSpecificationNumber() { return data.getProperty("specificationNumber"); }
}
