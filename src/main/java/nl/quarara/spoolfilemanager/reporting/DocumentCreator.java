/*
 * Turns one incoming XML message file into a PDF letter and, for regular files, also mails it,
 * archives it and moves the XML into a processed or error folder. create reads a six-letter
 * document type from fixed positions in the file name, and one of five create* methods unmarshals
 * the XML with JAXB and fills the shared fields (header, dcGegevens, opmaak, teksten, regels).
 * createPDF merges those fields into the HTML template and stamps a letter-paper overlay on the
 * result. mail and archive read the same fields, so they only work after a create* method has run,
 * and mail must come before archive because mail sets fileName. In example mode only the PDF is
 * built, and a failure is rethrown as a UserMessageException.
 */
package nl.quarara.spoolfilemanager.reporting;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import nl.quarara.esp.reporting.DataSource;
import nl.quarara.esp.reporting.PDFHelper;
import nl.quarara.esp.reporting.XHTMLMerger;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.Application;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.TextFile;
import nl.quarara.spoolfilemanager.db.DocLayout;
import nl.quarara.spoolfilemanager.db.DocLayoutManagerFactory;
import nl.quarara.spoolfilemanager.db.DocLayoutPK;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.Layout;
import nl.quarara.spoolfilemanager.db.LayoutManagerFactory;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.reporting.dataobject.DCGegevens;
import nl.quarara.spoolfilemanager.reporting.dataobject.Header;
import nl.quarara.spoolfilemanager.reporting.dataobject.Opmaak;
import nl.quarara.spoolfilemanager.reporting.dataobject.Overzicht;
import nl.quarara.spoolfilemanager.reporting.dataobject.OverzichtRegels;
import nl.quarara.spoolfilemanager.reporting.dataobject.Teksten;
import nl.quarara.spoolfilemanager.reporting.dataobjectfactory.ObjectFactory;
import nl.quarara.spoolfilemanager.reporting.jaxb.AanmaningFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.BetaalSpecificatieFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.IncassoSpecificatieFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.RekeningOverzichtFIS2000;
import nl.quarara.spoolfilemanager.reporting.jaxb.VerrekenSpecificatieFIS2000;
import nl.quarara.util.MailHelper;

public class DocumentCreator {

	/**
	 * getTemplate reads this file name from the application template directory.
	 */
	public static final String TEMPLATE          = "template_FIS.html";
	private DCGegevens dcGegevens;
	private Header header;
	private Teksten teksten;
	private OverzichtRegels regels;
	private Overzicht overzicht;
	private Opmaak opmaak;
	private AS400 as400;
	/**
	 * Loaded at the start of create and read again by its error handler and by archive.
	 */
	Properties properties;
	private File xmlfile;
	/**
	 * When true, the layout is looked up by layoutName, and create skips validation, mailing,
	 * archiving and moving the file.
	 */
	private boolean example = false;
	private String layoutName;
	private String template;
	/**
	 * Holds the result of the last create call, which getPDF returns; it stays null when the
	 * document type matches none of the five cases.
	 */
	private byte[] bytes;
	/**
	 * Set by setFileName while mailing; archiveDocument and the companion XML written in archive
	 * both use it.
	 */
	private String fileName;
	private String typeDescription;
	private String docType;
	
	/**
	 * Used for example previews: layoutName picks the layout instead of the document-layout table.
	 */
	public DocumentCreator(File xmlFile, AS400 as400, boolean example, String layoutName) {
		super();
		this.xmlfile = xmlFile;
		this.as400 = as400;
		this.example = example;
		this.layoutName = layoutName;
		
	}

	/**
	 * Used for regular processing, so example stays false and layoutName stays null.
	 */
	public DocumentCreator(File xmlFile, AS400 as400) {
		super();
		this.xmlfile = xmlFile;
		this.as400 = as400;
	}
	
	public void create() throws Exception{
		try {
			properties = Constants.getProperties();
			bytes = null;
			String processedFolder = null;
			// Takes characters 16 to 21 of the file name; a name shorter than 22 characters throws
			// here, and the catch below then handles it.
			docType = xmlfile.getName().substring(16, 22).toUpperCase(); //name for the example files
			if (!example) {
				processedFolder = properties.getProperty("xmlfolder") + File.separator + "Processed";
				// Regular file names carry the type two positions later, at characters 18 to 23,
				// the same two leading characters that are dropped by substring(2) when the file
				// is moved.
				docType = xmlfile.getName().substring(18, 24).toUpperCase(); //name for regular xml files
			}
			template = getTemplate(TEMPLATE);
			// An unmatched type leaves bytes and the shared fields null, so in regular mode the
			// validate call below then fails and the file goes to the Error folder.
			switch (docType) {
			case  "REKOVZ":		
				bytes = createRekeningOverzicht();			
				break;
			case  "AANMAN":		
				bytes = createAanmaning();
				break;				
			case  "VERREK":		
				bytes = createVerrekenSpecificatie();
				break;
			case  "INCSPC":		
				bytes = createIncassoSpecificatie();
				break;	
			case  "BETSPC":		
				bytes = createBetaalSpecificatie();
				break;									
			}
			// validate runs first so a letter with no address is never mailed, and mail runs
			// before archive because mail sets the fileName that archive writes under.
			if (!example) {
				validate();
				mail(bytes);
				archive(bytes);			
				// The processed copy goes into a subfolder named after the layout form, with the
				// first two characters of the original file name removed.
				File processed = new File(processedFolder + "/" + opmaak.getOpmaakFormulier(), xmlfile.getName().substring(2));
				processed.getParentFile().mkdirs();
				xmlfile.renameTo(processed);
			}
		} catch (Exception e) {
			// In example mode the file stays where it is and the user sees the error text.
			if (example) {
				throw new UserMessageException(e.toString());
			}
			// In regular mode the XML moves to the Error folder, and its stack trace is written
			// next to it as <name>_error.txt.
			String errorFolder = properties.getProperty("xmlfolder") + File.separator + "Error";				
			File error = new File(errorFolder, xmlfile.getName().substring(2));
			File errorTxt = new File(errorFolder, xmlfile.getName().substring(2).replace(".xml", "_error.txt"));				
			error.getParentFile().mkdirs();
			xmlfile.renameTo(error);
			try {
				
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				e.printStackTrace(pw);
				FileWriter fstream = new FileWriter(errorTxt.getAbsolutePath());
				BufferedWriter out = new BufferedWriter(fstream);
				try {
					out.write(sw.toString());
				} finally {
					//Close the output stream
					out.close();
				}
			} catch (IOException e1) {
				// A failure to write the error text is only printed, so create returns normally
				// after any failure in regular mode.
				e1.printStackTrace();
			}
		}
	}

	
	/**
	 * All five create* methods follow the same steps and differ only in the JAXB class and the
	 * type code used to find the layout.
	 */
	private byte[] createRekeningOverzicht() throws Exception{

		RekeningOverzichtFIS2000 fis2000xml = (RekeningOverzichtFIS2000) jaxb(RekeningOverzichtFIS2000.class, xmlfile);
		RekeningOverzichtFIS2000.Bericht.Data.Document document = fis2000xml.getBericht().getData().getDocument();
		header = ObjectFactory.getHeaderFactory().getHeader(fis2000xml.getBericht().getHeader());
		dcGegevens = ObjectFactory.getDCgegevensFactory().getDCgegevens(document.getDCGegevens());
		Layout layout = getLayout("REKOVZ");
		opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(layout, "REKOVZ");
		// A null reminder number makes getContentUnder skip the reminder-specific paper and try
		// the company file, then DEFAULT.pdf.
		byte[] overlay = getOverlay(null, header.getHeaderCompanyid(), as400);
		teksten = ObjectFactory.getTekstenFactory().getTeksten(document.getAanheftekst(), document.getSluittekst());
		regels = ObjectFactory.getRegelsFactory().getRegels(document, layout);
		return createPDF(template, overlay);		
	}
	
	public byte[] createAanmaning() throws Exception{
		
		AanmaningFIS2000 fis2000xml = (AanmaningFIS2000) jaxb(AanmaningFIS2000.class, xmlfile);
		AanmaningFIS2000.Bericht.Data.Document document = fis2000xml.getBericht().getData().getDocument();
		header = ObjectFactory.getHeaderFactory().getHeader(fis2000xml.getBericht().getHeader());
		dcGegevens = ObjectFactory.getDCgegevensFactory().getDCgegevens(document.getDCGegevens());
		Layout layout = getLayout("AANMAN");
		opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(layout, "AANMAN");
		byte[] overlay = getOverlay(null, header.getHeaderCompanyid(), as400);
		teksten = ObjectFactory.getTekstenFactory().getTeksten(document.getAanheftekst(), document.getSluittekst());
		regels = ObjectFactory.getRegelsFactory().getRegels(document, layout);
		return createPDF(template, overlay);
	}
	
	public byte[] createBetaalSpecificatie() throws Exception{
		
		BetaalSpecificatieFIS2000 fis2000xml = (BetaalSpecificatieFIS2000) jaxb(BetaalSpecificatieFIS2000.class, xmlfile);
		BetaalSpecificatieFIS2000.Bericht.Data.Document document = fis2000xml.getBericht().getData().getDocument();
		header = ObjectFactory.getHeaderFactory().getHeader(fis2000xml.getBericht().getHeader());
		dcGegevens = ObjectFactory.getDCgegevensFactory().getDCgegevens(document.getDCGegevens());
		Layout layout = getLayout("BETSPC");
		opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(layout, "BETSPC");
		byte[] overlay = getOverlay(null, header.getHeaderCompanyid(), as400);
		teksten = ObjectFactory.getTekstenFactory().getTeksten(document.getAanheftekst(), document.getSluittekst());
		regels = ObjectFactory.getRegelsFactory().getRegels(document, layout);
		return createPDF(template, overlay);		
	}
	
	public byte[] createVerrekenSpecificatie() throws Exception{
		
		VerrekenSpecificatieFIS2000 fis2000xml = (VerrekenSpecificatieFIS2000) jaxb(VerrekenSpecificatieFIS2000.class, xmlfile);
		VerrekenSpecificatieFIS2000.Bericht.Data.Document document = fis2000xml.getBericht().getData().getDocument();
		header = ObjectFactory.getHeaderFactory().getHeader(fis2000xml.getBericht().getHeader());
		dcGegevens = ObjectFactory.getDCgegevensFactory().getDCgegevens(document.getDCGegevens());
		Layout layout = getLayout("VERREK");
		opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(layout, "VERREK");
		byte[] overlay = getOverlay(null, header.getHeaderCompanyid(), as400);
		teksten = ObjectFactory.getTekstenFactory().getTeksten(document.getAanheftekst(), document.getSluittekst());
		regels = ObjectFactory.getRegelsFactory().getRegels(document, layout);
		return createPDF(template, overlay);		
	}
	
	public byte[] createIncassoSpecificatie() throws Exception{
		
		IncassoSpecificatieFIS2000 fis2000xml = (IncassoSpecificatieFIS2000) jaxb(IncassoSpecificatieFIS2000.class, xmlfile);
		IncassoSpecificatieFIS2000.Bericht.Data.Document document = fis2000xml.getBericht().getData().getDocument();
		header = ObjectFactory.getHeaderFactory().getHeader(fis2000xml.getBericht().getHeader());
		dcGegevens = ObjectFactory.getDCgegevensFactory().getDCgegevens(document.getDCGegevens());
		Layout layout = getLayout("INCSPC");
		opmaak = ObjectFactory.getOpmaakFactory().getOpmaak(layout, "INCSPC");
		byte[] overlay = getOverlay(null, header.getHeaderCompanyid(), as400);
		teksten = ObjectFactory.getTekstenFactory().getTeksten(document.getAanheftekst(), document.getSluittekst());
		regels = ObjectFactory.getRegelsFactory().getRegels(document, layout);
		return createPDF(template, overlay);		
	}
	
	
	
	/**
	 * Builds the data source from the shared fields, merges it into the template to get XHTML,
	 * renders that to PDF bytes, then adds the overlay.
	 */
	private byte[] createPDF(String template, byte[] overlay) throws Exception{
		DataSource dataSource = ObjectFactory.getOverzichtDataSourceFactory().getDataSource(dcGegevens, header, teksten, regels, opmaak);
		String xhtml = getPDF(template, dataSource);
		byte[] xhtmlBytes = PDFHelper.createPDFByteArrayfromXHTML(xhtml, new SFMReplacedElementFactory());
		return PDFHelper.addOverlayToPDF(xhtmlBytes, overlay);
		
	}

	
    /**
     * Lines are joined with the platform line separator, including one after the last line, and
     * the reader is closed even if reading fails.
     */
    private static String readFile(String file) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line = null;
        StringBuilder stringBuilder = new StringBuilder();
        String ls = System.getProperty("line.separator");

        try {
            while((line = reader.readLine()) != null) {
                stringBuilder.append(line);
                stringBuilder.append(ls);
            }

            return stringBuilder.toString();
        } finally {
            reader.close();
        }
    }

	public static String getPDF(String templateString, DataSource dataSource) throws Exception {
			// The anonymous merger strips the six-character prefix, so a value of "[html]<b>x</b>"
			// is inserted as "<b>x</b>".
			XHTMLMerger xhtmlMerger = new XHTMLMerger() {
			@Override
			protected String escapeStringValue(String value) {
				// values prefixed with [html] are inserted without escaping
				if (value.startsWith("[html]")) {
					return value.substring(6);
				}
				return super.escapeStringValue(value);
			}
		};
		return xhtmlMerger.process(dataSource, templateString);
	}

	
	/**
	 * The mail body comes from a text file found by company, layout form, language and highest
	 * reminder number, and the PDF is attached as fileName + ".pdf".
	 */
	private void mail(byte[] data) throws Exception{
		boolean mustMail = true;
		String mailTo = dcGegevens.getMailTo();
		String mailCC = "";
		String mailFrom = header.getHeaderMailfrom();
		TextFile textFile = TextFile.getTextFile(header.getHeaderCompanyid(), opmaak.getOpmaakFormulier(), dcGegevens.getDcTaalcode(), dcGegevens.getDcHoogsteRappelNummer(), as400,  false);
		if (textFile == null ) {
			// A missing mail text is reported before the mail server is checked.
			throw new UserMessageException("Mailtext is missing: " + opmaak.getOpmaakFormulier() + ", " + dcGegevens.getDcTaalcode());
		}
		String body = textFile.getBody();
		String subject = header.getHeaderMailsubject();
		// fileName must be set here because the attachment name and the later archive step both
		// depend on it.
		setFileName();
		boolean urgent = false;
		
		String mailserver = Constants.getMailServer();
		int mailport = Constants.getMailPort();		
		if (mailserver == null || mailserver.length() == 0) {
			throw new Exception("missing mailserver");
		} 
		if (mustMail) {
			MailHelper.sendMail(mailserver, mailport, mailTo, mailCC, mailFrom, mailFrom, subject, body, null, null, fileName + ".pdf", data, "application/pdf", urgent);
			Log.debug("mailed to: " + mailTo);
		}
	}

	/**
	 * Reads the chosen letter-paper PDF from the templates folder on the IBM i file system; an
	 * empty read is reported as not found.
	 */
	public static byte[] getOverlay(String reminderNumber,String companyId, AS400 as400) throws Exception {
		byte[] data = null;
		String folder = Constants.getFolder();
		String path = folder + "/templates" + "/";
		String letterPaperName = getContentUnder(reminderNumber,companyId,as400);
		data = IFSFileHelper.getBytes(as400, path + letterPaperName);
		if (data.length == 0) {
			throw new UserMessageException(letterPaperName + " niet gevonden");
		}
		return data;
	}
	
	/**
	 * Tries companyId + reminderNumber + ".pdf", then companyId + ".pdf", then DEFAULT.pdf,
	 * logging each missing one. For example, company "01" and reminder "2" try "012.pdf",
	 * "01.pdf", then DEFAULT.pdf. A null company goes straight to DEFAULT.pdf, and null is
	 * returned when none exists.
	 */
	public static String getContentUnder(String reminderNumber, String companyId, AS400 as400)  throws Exception  {
		String contentUnder = null;
		String path = Constants.getProperties().getProperty("folder") + "/templates" + "/";		
		if (reminderNumber !=  null && companyId != null) {
			contentUnder = companyId +  reminderNumber + ".pdf";
			if (!(new IFSFile(as400, path + contentUnder)).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;				
			}
		}
		if (contentUnder == null && companyId != null) {
			contentUnder = companyId + ".pdf";
			if (!(new IFSFile(as400, path + contentUnder)).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;				
			}
		}
		if (contentUnder == null) {
			contentUnder = "DEFAULT.pdf";
			if (!(new IFSFile(as400, path + contentUnder)).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;				
			}
		}
		return contentUnder;
	}

	
	
	private String getTemplate(String name) throws Exception{
		// The URL path is decoded with the platform file encoding, so an escape such as %20
		// becomes a space before the file is read.
		URL url = new URL(Application.getTemplateDirectory() + TEMPLATE);
		return readFile (URLDecoder.decode(url.getFile(), System.getProperty("file.encoding").toString()));
		
	}

	
	/**
	 * Returns null before create has run.
	 */
	public byte[] getPDF() {
		return bytes;
	}
	
	/**
	 * Writes the PDF to Constants.getFilePath() + fileName + ".pdf", closing the stream even if
	 * the write fails, then stores that path and the type description in the bean and creates the
	 * log record. setFileName must already have run.
	 */
	private DocumentLog archiveDocument(DocumentLogDataBean bean, AS400 as400, byte[] data)
			throws Exception {
		DocumentLog documentLog = null;
		String path = Constants.getFilePath();
		IFSFileOutputStream fos = new IFSFileOutputStream(as400, path + fileName + ".pdf");
		try {
			fos.write(data);
		} finally {
			fos.close();
		}
		bean.setDocumentKind(this.typeDescription);
		bean.setUrl(path + fileName + ".pdf");
		documentLog = DocumentLogManagerFactory.getInstance().create(bean);
		
		return documentLog;
	}
	
	/**
	 * Log and document date and time all come from one Calendar reading. The reminder number
	 * defaults to 0 and "0"; for AANMAN the number is parsed from the trimmed highest reminder
	 * number, while the category keeps the raw string.
	 */
	private DocumentLogDataBean createDocumentLogBean() throws Exception {
		DocumentLogDataBean bean = new DocumentLogDataBean();
		Calendar cal = Calendar.getInstance();
		long logTime = cal.getTimeInMillis();
		bean.setLogDate(cal.getTime());
		bean.setLogTime(new Time(logTime));
		bean.setDocumentType(header.getHeaderDocType());
		bean.setCompanyId(header.getHeaderCompanyid());
		bean.setLedgerPartnerId(dcGegevens.getDcNummer());
		bean.setLedgerPartnerName(dcGegevens.getDcAdres1());
		bean.setLanguage(dcGegevens.getDcTaalcode());
		bean.setReminderNumber(0);
		bean.setReminderCategory("0");
		if (docType.equals("AANMAN")){
			bean.setReminderNumber(Integer.parseInt(dcGegevens.getDcHoogsteRappelNummer().trim()));
			bean.setReminderCategory(dcGegevens.getDcHoogsteRappelNummer());
		}
		bean.setDocumentKind(this.typeDescription);
		bean.setLedgerType(dcGegevens.getDcType());
		SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
		bean.setDocumentDate(cal.getTime());
		bean.setDocumentTime(new Time(logTime));
		bean.setMailTo(dcGegevens.getMailTo());
		bean.setMailFrom(header.getHeaderMailfrom());
		bean.setRefidFIS(header.getHeaderSpecificatie());
		return bean;	
	}
	
	/**
	 * Builds a new JAXB context on every call; the caller casts the result to the class it passed
	 * in.
	 */
	public static Object jaxb(Class c, File xml) throws Exception {
		JAXBContext jc = JAXBContext.newInstance(c);
		Unmarshaller unmarshaller = jc.createUnmarshaller();
		return unmarshaller.unmarshal(xml);
	}
		
	
	/**
	 * In example mode docType is not used and the layout comes straight from layoutName.
	 */
	public Layout getLayout(String docType) throws Exception {
		if (example) {
			return LayoutManagerFactory.getInstance().findByPrimaryKey(layoutName);
		}
		return getDocumentLayout(docType);
	}
	
	/**
	 * The key combines type, company, numeric language code and, only for AANMAN, the highest
	 * reminder number (0 otherwise). Any failure, including a non-numeric code or a missing
	 * record, becomes a "document_not_found" message naming type, company and language. header and
	 * dcGegevens must be set first.
	 */
	public Layout getDocumentLayout(String docType) throws Exception{
		try {
		DocLayoutPK key = new DocLayoutPK();
		key.setDoctype(docType);
		key.setCompany(header.getHeaderCompanyid());
		key.setTaalCode(Integer.parseInt(dcGegevens.getDcTaalcode()));
		if (docType.equals("AANMAN")) {
			key.setRappelnummer(Integer.parseInt(dcGegevens.getDcHoogsteRappelNummer()));
		} else {
			key.setRappelnummer(0);
		}
		DocLayout docLayout = DocLayoutManagerFactory.getInstance().findByPrimaryKey(key);
		return LayoutManagerFactory.getInstance().findByPrimaryKey(docLayout.getLayout());
		} catch (Exception e) {
			throw new UserMessageException("document_not_found " + docType + "," + header.getHeaderCompanyid() + "," + dcGegevens.getDcTaalcode());
		}
	}

	public void archive(byte[] bytes) throws Exception {
		DocumentLogDataBean bean = createDocumentLogBean();
		DocumentLog documentLog = archiveDocument(bean, as400, bytes);
		String folder = Constants.getFolder();
		String path = folder + "/";
		// The companion XML is written only when the "onbasecoupling" property equals "true",
		// ignoring case.
		if ("true".equalsIgnoreCase(properties.getProperty("onbasecoupling"))) {
			SpooledFileHandler.createXML(fileName, ".pdf", path, as400, documentLog);		
		}		
	}
	
	/**
	 * Builds typeDescription_docType_company_partnerNumber_HHmmssSSS from the time of day only.
	 * For example, type C, doc type "A", company " 01 ", number "123" at 14:07:03.045 gives
	 * "Crediteur_A_01_123_140703045"; the company is trimmed, the number is not.
	 */
	private void setFileName() {
		setTypeDescription();
		Calendar cal = Calendar.getInstance();
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		int millies = cal.get(Calendar.MILLISECOND);
		DecimalFormat nfm = new DecimalFormat("000");
		DecimalFormat nfs = new DecimalFormat("00");
		this.fileName = typeDescription + "_" + header.getHeaderDocType() + "_" + header.getHeaderCompanyid().trim() + "_" + dcGegevens.getDcNummer() + "_" + nfs.format(hour) + nfs.format(minute)  + nfs.format(second) + nfm.format(millies);
	}
	
	private  void setTypeDescription(){
		typeDescription  = "Debiteur";
		// Only an exact "C" gives Crediteur; any other value, including "c", gives Debiteur.
		if (dcGegevens.getDcType().equals("C")) {
			typeDescription = "Crediteur";
		}		
	}
	
	/**
	 * Passes only for a non-null, non-empty address. Otherwise the plain exception makes create
	 * move the file to the Error folder.
	 */
	private void validate() throws Exception{
		if (dcGegevens.getMailTo() != null && !dcGegevens.getMailTo().equals("") ) { 
			return;
		} else {
			throw new Exception("Mailto_Not_Found");
		}
		
	}

}
