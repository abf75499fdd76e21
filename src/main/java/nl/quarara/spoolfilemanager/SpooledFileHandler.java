/*
 * Turns a spooled file from the IBM i system into PDF bytes, optionally mails them, archives the
 * PDF on the IFS with a document-log record, and can write a companion XML description. The main
 * handlePdf fills in the mail fields from the spooled-file info and a TextFile when no mailTo is
 * passed. It then converts the file either through an external CL program (document types starting
 * "XTER") or through SpooledFileConverter, using a letter-paper template chosen by
 * getContentUnder. After mailing, non-external documents go through archiveDocument and, when the
 * coupling property is set, createXML. validate and checkContentUnder report the same
 * prerequisites without converting, and the second handlePdf resends a PDF that was already
 * archived.
 */
package nl.quarara.spoolfilemanager;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.CommandCall;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSFileOutputStream;
import com.ibm.as400.access.SpooledFile;

import java.sql.Time;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.db.LetterPaper;
import nl.quarara.spoolfilemanager.db.LetterPaperManagerFactory;
import nl.quarara.spoolfilemanager.db.SpooledFileData;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.util.ContentUnderPdf;
import nl.quarara.util.MailHelper;
import nl.quarara.util.SpooledFileConverter;
import nl.quarara.util.SpooledFileInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Used only through its static methods, and none of them reads or writes instance state.
 */
public abstract class SpooledFileHandler {
	/**
	 * Convenience overload. It passes null for contentUnder and every mail field, an empty
	 * subject, no urgent mark and autoMail true, so the mail data comes from the spooled-file info
	 * and its TextFile, and the automail setting decides whether to send.
	 */
	public static byte[] handlePdf(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400) throws Exception {
		return handlePdf(espooledFileInfo, as400, null, null, null, null, "", null, null, false, true);
	}

	/**
	 * Returns the PDF bytes, or null when it stops early because no recipient or text file is
	 * found. It throws when the folder is not configured, or when mailing is on and no mail server
	 * is configured. A non-null mailTo means the caller supplies all mail fields, and the TextFile
	 * lookup is skipped.
	 */
	public static byte[] handlePdf(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400, String contentUnder, String mailTo, String mailCC, String mailFrom, String subject, String bodyText, String attachmentName, boolean doMarkUrgent, boolean autoMail) throws Exception {
		Properties props = Constants.getProperties();

		String folder;
		folder = Constants.getFolder();

		// The folder check comes first, so a missing configuration fails before any conversion or
		// mail work.
		if (folder == null || folder.length() == 0) {
			throw new Exception("missing folder");
		}

		// mailFrom, subject, body and attachment name are overwritten only when mailTo is null; an
		// explicit but empty mailTo passes through unchanged.
		if (mailTo == null) {
			mailTo = espooledFileInfo.getMailTo();

			if (mailTo == null || mailTo.length() == 0) {
				Log.info("mailTo is missing");
				return null;
			}

			TextFile textFile = TextFile.getTextFile(espooledFileInfo.getCompanyId(), espooledFileInfo.getDocumentType(), espooledFileInfo.getLanguage(), espooledFileInfo.getReminderNumber(), as400, false);


			if (textFile == null) {

				Log.info("textFile is missing: " + espooledFileInfo.getDocumentType() + ", " + espooledFileInfo.getLanguage());
				return null;
			}

			mailFrom = espooledFileInfo.getMailFrom();
			subject = espooledFileInfo.getSubject();
			// The subject and attachment name from the spooled-file info take precedence; the
			// TextFile values fill in only when those are null or empty. In this branch the body
			// comes from the TextFile.
			if (subject == null || "".equals(subject)) {
				subject = textFile.getSubject();
			}
			bodyText = textFile.getBody();
			attachmentName = espooledFileInfo.getAttachmentName();
			if (attachmentName == null || "".equals(attachmentName)) {
				attachmentName = textFile.getAttachment();
			}
		}
		System.out.println("controles doorlopen" + espooledFileInfo.getSpooledFileInfo().getJobNumber() + " " + espooledFileInfo.getSpooledFileInfo().getSplfNumber());

		//get font fields from espooledfile for the pdf conversion
		String fontNameSpecific = espooledFileInfo.getFont();
		// fontName stays null unless a non-empty font was given, so an empty string never reaches
		// the converter.
		String fontName = null;
		if (fontNameSpecific != null && fontNameSpecific.length() > 0) {
			fontName = fontNameSpecific;
		}

		String fontSizeSpecific = espooledFileInfo.getFontSize();
		// The converter receives 0 when no size is set or the text does not parse. A comma decimal
		// separator is accepted, so "10,5" becomes 10.5f.
		float fontSize = 0;
		if (fontSizeSpecific != null && fontSizeSpecific.length() > 0) {
			try {
				fontSize = Float.parseFloat(fontSizeSpecific.replace(',', '.'));
			} catch (NumberFormatException e) {
		/* Empty on purpose */ }
		}

		//============================================================================================
		byte[] data = null;
		// Letter-paper templates are read from a "templates" subfolder of the configured folder,
		// and createXML writes its XML file there too.
		String templateFolder = folder + "/templates" + "/";

		// Types whose first four characters are "XTER" are converted by the external program,
		// which skips letter paper and archiving.
		if (espooledFileInfo.getDocumentType().substring(0, 4).equals("XTER")) {
			data = handleExternalPDF(espooledFileInfo, as400, folder);
		} else {

			// A caller-supplied contentUnder, even an empty one, is used as given; only null
			// triggers the template search.
			if (contentUnder == null) {
				contentUnder = getContentUnder(espooledFileInfo, as400);
			}
			if (contentUnder == null) {
				// no letter paper found: the spooled file without one, as with the choice "none"
				contentUnder = "";
			}
			// Without letter paper the output is landscape with letter false. With letter paper,
			// both flags come from the LetterPaper record found under the template file name.
			boolean portrait = contentUnder.length() > 0;
			boolean letter = false;
			if (contentUnder.length() > 0) {
				LetterPaper letterPaper = LetterPaperManagerFactory.getInstance().findByPrimaryKey(contentUnder);
				portrait = !letterPaper.getLandscape();
				letter = letterPaper.getLetter();
			}
			if (contentUnder.length() == 0) {
				data = SpooledFileConverter.cvtToPdf(espooledFileInfo.getSpooledFileInfo(), portrait, letter, null, fontName, fontSize);
			} else {
				byte[] contentUnderData = IFSFileHelper.getBytes(as400, templateFolder + contentUnder);
				data = SpooledFileConverter.cvtToPdf(espooledFileInfo.getSpooledFileInfo(), portrait, letter, contentUnderData, fontName, fontSize);
				// For portrait letter paper the converted PDF goes through ContentUnderPdf a
				// second time with the template. It is offset by the leftmargin and topmargin
				// properties, which default to 20; a non-numeric property value throws
				// NumberFormatException.
				if (portrait) {
					int leftMargin = 20;
					if (Constants.getProperties().getProperty("leftmargin") != null) {
						leftMargin = Integer.parseInt(Constants.getProperties().getProperty("leftmargin"));
					}
					int topMargin = 20;
					if (Constants.getProperties().getProperty("topmargin") != null) {
						topMargin = Integer.parseInt(Constants.getProperties().getProperty("topmargin"));
					}
					ContentUnderPdf contentUnderPdf = new ContentUnderPdf();
					data = contentUnderPdf.createPdf(data, null, contentUnderData, leftMargin, topMargin);
				}
			}
		}

		// Mail is skipped only when autoMail is true and the automail setting equals "false" in
		// any letter case; with autoMail false the setting is ignored.
		boolean doMailing = true;

		if (autoMail) {
			String autoMailString = Constants.getAutomail();
			if (autoMailString != null) {
				if ("false".equalsIgnoreCase(autoMailString)) {
					doMailing = false;
				}
			}
		}

		if (doMailing) {
			// The attachment name falls back to the report name, then to the spooled file name,
			// and ".pdf" is appended when sending.
			if (attachmentName == null) {
				if (espooledFileInfo.getReportName() != null) {
					attachmentName = espooledFileInfo.getReportName();
				} else {
					attachmentName = espooledFileInfo.getSpooledFileInfo().getSpoolfileName();
				}
			}

			String mailServer = Constants.getMailServer();
			int mailPort = Constants.getMailPort();

			if (mailServer == null || mailServer.length() == 0) {
				throw new Exception("missing mailserver");
			}

			// mailFrom fills both sender arguments of sendMail; the PDF bytes go as the single
			// attachment.
			MailHelper.sendMail(mailServer, mailPort, mailTo, mailCC, mailFrom, mailFrom, subject, bodyText, null, null, attachmentName + ".pdf", data, "application/pdf", doMarkUrgent);
			Log.debug("mailed to: " + mailTo);
		}
		// Archiving runs whether or not mail was sent, except for external documents. Because it
		// follows the mailing step, an exception while mailing prevents the archive.
		if (!espooledFileInfo.getDocumentType().substring(0, 4).equals("XTER")) {
			DocumentLog documentLog = archiveDocument(espooledFileInfo, as400, mailTo, mailFrom, data);

			// The XML is written only when the coupling property is "true" and archiveDocument
			// returned a log, which requires a company id.
			if ("true".equalsIgnoreCase(props.getProperty("onbasecoupling")) && documentLog != null) {
				//als onbasecoupling = true is, maak dan ook de xml aan
				createXML(attachmentName, ".pdf", templateFolder, as400, documentLog);
			}
		}
		return data;
	}

	/**
	 * Writes the PDF to the configured file path on the IFS and records it in the document log.
	 * Returns null and writes nothing when the company id is null.
	 */
	public static DocumentLog archiveDocument(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400, String mailTo, String mailFrom, byte[] data) throws Exception {
		DocumentLog documentLog = null;

		if (espooledFileInfo.getCompanyId() != null) {
			Calendar nu = Calendar.getInstance();
			long t = nu.getTimeInMillis();

			int hh = nu.get(Calendar.HOUR_OF_DAY);
			int mm = nu.get(Calendar.MINUTE);
			int ss = nu.get(Calendar.SECOND);
			int mls = nu.get(Calendar.MILLISECOND);
			DecimalFormat nfm = new DecimalFormat("000");
			DecimalFormat nfs = new DecimalFormat("00");
			String ledgerType = espooledFileInfo.getLedgerType();

			String documentKind = "Debiteur";

			// Ledger type "2" or "C" marks a creditor document; any other value gives "Debiteur".
			if (ledgerType.equals("2") || ledgerType.equals("C")) {
				documentKind = "Crediteur";
			}

			// The name joins kind, report, trimmed company, partner, invoice, the date string
			// without its first character, and a time suffix. For example, 09:05:03.007 gives the
			// suffix "090503007", so names differ at millisecond resolution.
			String name = documentKind + "_" +
					espooledFileInfo.getReportName() + "_" +
					espooledFileInfo.getCompanyId().trim() + "_" +
					espooledFileInfo.getLedgerPartnerId() + "_" +
					espooledFileInfo.getInvoiceId() + "_" +
					espooledFileInfo.getSpooledFileInfo().getDateAsString().substring(1) + "_" +
					nfs.format(hh) + nfs.format(mm) + nfs.format(ss) + nfm.format(mls);

			// The file path is joined directly to the name, so the configured value must end with
			// a separator.
			String folder = Constants.getFilePath();

			// The file is written before the log record is created, so a failed write leaves no
			// record, and a failed create leaves the file in place.
			IFSFileOutputStream fos = new IFSFileOutputStream(as400, folder + name + ".pdf");
			fos.write(data);
			fos.close();


			DocumentLogDataBean bean = new DocumentLogDataBean();
			bean.setLogDate(nu.getTime());
			bean.setLogTime(new Time(t));
			bean.setDocumentKind(documentKind);
			bean.setDocumentType(espooledFileInfo.getDocumentType());
			bean.setCompanyId(espooledFileInfo.getCompanyId());
			bean.setLedgerType(espooledFileInfo.getLedgerType());
			bean.setLedgerPartnerId(espooledFileInfo.getLedgerPartnerId());
			bean.setLedgerPartnerName(espooledFileInfo.getLedgerPartnerName());
			bean.setLanguage(espooledFileInfo.getLanguage());
			bean.setInvoiceId(espooledFileInfo.getInvoiceId());
			// The reminder number is stored only when it is non-blank after trimming; a
			// non-numeric value throws NumberFormatException.
			if (espooledFileInfo.getReminderNumber().trim().length() > 0) {
				bean.setReminderNumber(Integer.parseInt(espooledFileInfo.getReminderNumber().trim()));
			}
			bean.setReminderCategory(espooledFileInfo.getReminderCategory());
			bean.setDocumentCategory(espooledFileInfo.getDocumentCategory());
			// The document time is taken from nu after its own hour and minute are set again, so
			// it matches the moment recorded as the log time.
			nu.set(Calendar.HOUR_OF_DAY, hh);
			nu.set(Calendar.MINUTE, mm);
			bean.setDocumentDate(espooledFileInfo.getSpooledFileInfo().getDate());
			bean.setDocumentTime(new Time(nu.getTimeInMillis()));
			bean.setMailTo(mailTo);
			bean.setMailFrom(mailFrom);
			// The stored URL is the exact IFS path written above; the resend overload reads the
			// PDF back from it.
			bean.setUrl(folder + name + ".pdf");
			bean.setRefidFIS(espooledFileInfo.getSpecificationNumber());

			documentLog = DocumentLogManagerFactory.getInstance().create(bean);
		}
		return documentLog;
	}

	/**
	 * Builds a flat XML with a filename element and an attributes element holding the log fields,
	 * then writes it as attachmentName plus ".xml" into templateFolder. type is used only in the
	 * filename text.
	 */
	public static void createXML(String attachmentName, String type, String templateFolder, AS400 as400, DocumentLog documentLog) throws Exception {
		DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

		//============================================================================================
		// root elements
		Document doc = docBuilder.newDocument();
		Element rootElement = doc.createElement("spoolfile");
		doc.appendChild(rootElement);

		Element elem;

		elem = doc.createElement("filename");
		elem.appendChild(doc.createTextNode(attachmentName + type));
		rootElement.appendChild(elem);

		//============================================================================================
		elem = doc.createElement("attributes");
		rootElement.appendChild(elem);
		Element element = elem;

		elem = doc.createElement("documentkind");
		elem.appendChild(doc.createTextNode(documentLog.getDocumentKind()));
		element.appendChild(elem);

		elem = doc.createElement("documenttype");
		elem.appendChild(doc.createTextNode(documentLog.getDocumentType()));
		element.appendChild(elem);
		String companyID = null;
		// The FMS and FIS checks are independent, so if both hold, two companyid elements are
		// written.
		if (Constants.isFMS()) {
			elem = doc.createElement("companyid");
			companyID = documentLog.getCompanyId();
			elem.appendChild(doc.createTextNode(companyID));
			element.appendChild(elem);
		}
		if (Constants.isFIS()) {
			elem = doc.createElement("companyid");
			companyID = documentLog.getCompanyId();
			// In FIS mode, a numeric id of three or more characters is cut to its first three
			// digits without leading zeros, so "001002" gives "1". Shorter or non-numeric ids are
			// kept as given.
			if ((companyID).length() < 3) {
				elem.appendChild(doc.createTextNode(companyID));
			} else {
				try {
					Integer.parseInt(companyID);
					elem.appendChild(doc.createTextNode("" + Integer.parseInt(companyID.substring(0, 3))));
				} catch (NumberFormatException e) {
					elem.appendChild(doc.createTextNode(companyID));
				}
			}
			element.appendChild(elem);
			// A six-character id also yields a brancheid from its last three characters, so
			// "001002" gives "2"; a non-numeric tail is written unchanged.
			if (companyID.length() == 6) {
				elem = doc.createElement("brancheid");
				try {
					elem.appendChild(doc.createTextNode("" + Integer.parseInt(companyID.substring(3, 6))));
				} catch (NumberFormatException e) {
					elem.appendChild(doc.createTextNode(companyID.substring(3, 6)));
				}
				element.appendChild(elem);
			}
		}
		// docdate is yyyyMMdd with month and day zero-padded. Calendar months start at 0, hence
		// the +1.
		elem = doc.createElement("docdate");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(documentLog.getDocumentDate());
		int jaar = calendar.get(Calendar.YEAR);
		int maand = calendar.get(Calendar.MONTH) + 1;
		String smaand = "";
		if (maand < 10) {
			smaand = "0" + maand;
		} else {
			smaand = "" + maand;
		}
		int dag = calendar.get(Calendar.DATE);
		String sdag = "";
		if (dag < 10) {
			sdag = "0" + dag;
		} else {
			sdag = "" + dag;
		}
		elem.appendChild(doc.createTextNode(jaar + "" + smaand + "" + sdag));
		element.appendChild(elem);

		// doctime reuses the day, month and year from docdate and adds the hours, minutes and
		// seconds of the document time, as dd-MM-yyyy HH:mm:ss.
		elem = doc.createElement("doctime");
		calendar.setTime(documentLog.getDocumentTime());
		int hh = calendar.get(Calendar.HOUR_OF_DAY);
		String shh = "";
		if (hh < 10) {
			shh = "0" + hh;
		} else {
			shh = "" + hh;
		}
		int mm = calendar.get(Calendar.MINUTE);
		String smm = "";
		if (mm < 10) {
			smm = "0" + mm;
		} else {
			smm = "" + mm;
		}
		int ss = calendar.get(Calendar.SECOND);
		String sss = "";
		if (ss < 10) {
			sss = "0" + ss;
		} else {
			sss = "" + ss;
		}
		elem.appendChild(doc.createTextNode(sdag + "-" + smaand + "-" + jaar + " " + shh + ":" + smm + ":" + sss));
		element.appendChild(elem);

		elem = doc.createElement("ledgertype");
		elem.appendChild(doc.createTextNode(documentLog.getLedgerType()));
		element.appendChild(elem);

		elem = doc.createElement("partnerid");
		elem.appendChild(doc.createTextNode(documentLog.getLedgerPartnerId()));
		element.appendChild(elem);

		elem = doc.createElement("partnername");
		elem.appendChild(doc.createTextNode(documentLog.getLedgerPartnerName()));
		element.appendChild(elem);

		elem = doc.createElement("language");
		elem.appendChild(doc.createTextNode(documentLog.getLanguage()));
		element.appendChild(elem);

		elem = doc.createElement("invoiceid");
		elem.appendChild(doc.createTextNode(documentLog.getInvoiceId()));
		element.appendChild(elem);

		// documentid and refid both carry the log's refId.
		elem = doc.createElement("documentid");
		elem.appendChild(doc.createTextNode(documentLog.getRefId()));
		element.appendChild(elem);

		elem = doc.createElement("mailto");
		elem.appendChild(doc.createTextNode(documentLog.getMailTo()));
		element.appendChild(elem);

		elem = doc.createElement("mailfrom");
		elem.appendChild(doc.createTextNode(documentLog.getMailFrom()));
		element.appendChild(elem);

		// Numeric fields become text by concatenation with an empty string.
		elem = doc.createElement("remindernr");
		elem.appendChild(doc.createTextNode("" + documentLog.getReminderNumber()));
		element.appendChild(elem);

		elem = doc.createElement("remindercat");
		elem.appendChild(doc.createTextNode(documentLog.getReminderCategory()));
		element.appendChild(elem);

		elem = doc.createElement("doccat");
		elem.appendChild(doc.createTextNode(documentLog.getDocumentCategory()));
		element.appendChild(elem);

		elem = doc.createElement("refid");
		elem.appendChild(doc.createTextNode(documentLog.getRefId()));
		element.appendChild(elem);

		elem = doc.createElement("docname");
		elem.appendChild(doc.createTextNode(documentLog.getDocName()));
		element.appendChild(elem);

		elem = doc.createElement("bookyear");
		elem.appendChild(doc.createTextNode("" + documentLog.getBookYear()));
		element.appendChild(elem);

		elem = doc.createElement("vouchernumber");
		elem.appendChild(doc.createTextNode("" + documentLog.getVoucherNumber()));
		element.appendChild(elem);

		elem = doc.createElement("WBV");
		elem.appendChild(doc.createTextNode(documentLog.getWBV()));
		element.appendChild(elem);

		elem = doc.createElement("daybook");
		elem.appendChild(doc.createTextNode(documentLog.getDaybook()));
		element.appendChild(elem);

		elem = doc.createElement("accountnumber");
		elem.appendChild(doc.createTextNode(documentLog.getAccountNumber()));
		element.appendChild(elem);

		elem = doc.createElement("costcenter");
		elem.appendChild(doc.createTextNode(documentLog.getCostCenter()));
		element.appendChild(elem);

		elem = doc.createElement("systemitemnumber");
		elem.appendChild(doc.createTextNode("" + documentLog.getSystemItemNbr()));
		element.appendChild(elem);

		elem = doc.createElement("objid");
		elem.appendChild(doc.createTextNode("" + documentLog.getObjId()));
		element.appendChild(elem);
		//============================================================================================

		// wegschrijven
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = transformerFactory.newTransformer();
		DOMSource source = new DOMSource(doc);
		IFSFileOutputStream fos = new IFSFileOutputStream(as400, templateFolder + "/" + attachmentName + ".xml");
		StreamResult result = new StreamResult(fos);
		// The stream is closed in finally, so a failed transform does not leave the IFS file open.
		try {
			transformer.transform(source, result);
		} finally {
			fos.close();
		}
	}

	/**
	 * Resends an archived document. It creates a new log record from the existing bean, stamped
	 * with the current date and time, then mails the PDF read back from the log's URL. The
	 * mail-server check runs first, so nothing is logged when the server is missing. A failure
	 * while sending still leaves the new record.
	 */
	public static void handlePdf(DocumentLog documentLog, AS400 as400, String mailTo, String mailCC, String mailFrom, String subject, String bodyText, String attachmentName, boolean doMarkUrgent) throws Exception {
		String mailserver = Constants.getMailServer();
		if (mailserver == null || mailserver.length() == 0) {
			throw new Exception("missing mailserver");
		}
		int mailPort = Constants.getMailPort();
		Calendar nu = Calendar.getInstance();
		long t = nu.getTimeInMillis();
		DocumentLogDataBean bean = documentLog.getDocumentLogDataBean();
		bean.setLogDate(nu.getTime());
		bean.setLogTime(new Time(t));
		DocumentLogManagerFactory.getInstance().create(bean);

		MailHelper.sendMail(mailserver, mailPort, mailTo, mailCC, mailFrom, mailFrom, subject, bodyText, null, null, attachmentName + ".pdf", IFSFileHelper.getBytes(as400, documentLog.getUrl()), "application/pdf", doMarkUrgent);
		Log.debug("mailed to: " + mailTo);
	}

	/**
	 * Collects a message key for each missing prerequisite instead of throwing on the first one;
	 * an empty list means all checks passed. The TextFile lookup uses the same arguments as
	 * handlePdf.
	 */
	public static ArrayList validate(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400) throws Exception {
		ArrayList messages = new ArrayList();
		Properties props = Constants.getProperties();
		String folder = props.getProperty("folder");
		if (folder == null || folder.length() == 0) {
			messages.add("missing_folder");
		}
		String mailServer = Constants.getMailServer();
		if (mailServer == null || mailServer.length() == 0) {
			messages.add("missing_mailserver");
		}
		String mailTo = espooledFileInfo.getMailTo();
		if (mailTo == null || mailTo.length() == 0) {
			messages.add("mailTo_is_missing");
		}
		TextFile textFile = TextFile.getTextFile(espooledFileInfo.getCompanyId(), espooledFileInfo.getDocumentType(), espooledFileInfo.getLanguage(), espooledFileInfo.getReminderNumber(), as400, false);
		if (textFile == null) {
			messages.add("textFile_is_missing");
		}
		String mailFrom = espooledFileInfo.getMailFrom();
		if (mailFrom == null || mailFrom.length() == 0) {
			messages.add("mailFrom_is_missing");
		}

		// This key is added only when no template is found at all, since checkContentUnder falls
		// back to DEFAULT.pdf.
		String contentUnder = checkContentUnder(espooledFileInfo, as400);
		if (contentUnder == null) {
			messages.add("default.pdf_is_missing");
		}
		return messages;
	}

	/**
	 * Tries companyId plus reminderNumber plus ".pdf", then companyId plus ".pdf", then
	 * DEFAULT.pdf in the templates folder, and returns the first that exists, or null. For
	 * example, company "01" with reminder "2" tries 012.pdf, 01.pdf, then DEFAULT.pdf.
	 */
	public static String checkContentUnder(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400) throws Exception {
		String contentUnder = null;
		String folder = Constants.getProperties().getProperty("folder");
		String templateFolder = folder + "/templates" + "/";
		String reminderNumber = espooledFileInfo.getReminderNumber();
		String companyId = espooledFileInfo.getCompanyId();
		if ((reminderNumber != null) &&
				(companyId != null)) {
			contentUnder = companyId + reminderNumber + ".pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				contentUnder = null;
			}
		}
		if ((contentUnder == null) &&
				(companyId != null)) {
			contentUnder = companyId + ".pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				contentUnder = null;
			}
		}
		if (contentUnder == null) {
			contentUnder = "DEFAULT.pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				contentUnder = null;
			}
		}
		return contentUnder;
	}

	/**
	 * Uses the same search order as checkContentUnder but logs each missing candidate, so both
	 * methods should be changed together.
	 */
	public static String getContentUnder(final ExtendedSpooledFileInfo espooledFileInfo, AS400 as400) throws Exception {
		String contentUnder = null;
		String folder = Constants.getProperties().getProperty("folder");
		String templateFolder = folder + "/templates" + "/";
		String reminderNumber = espooledFileInfo.getReminderNumber();
		String companyId = espooledFileInfo.getCompanyId();
		if ((reminderNumber != null) &&
				(companyId != null)) {
			contentUnder = companyId + reminderNumber + ".pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;
			}
		}
		if ((contentUnder == null) &&
				(companyId != null)) {
			contentUnder = companyId + ".pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;
			}
		}
		if (contentUnder == null) {
			contentUnder = "DEFAULT.pdf";
			if (!new IFSFile(as400, templateFolder + contentUnder).exists()) {
				Log.info(contentUnder + " is missing");
				contentUnder = null;
			}
		}
		return contentUnder;
	}


	/**
	 * Formats with a DecimalFormat pattern; for example, pattern "000" with 7 gives "007".
	 */
	public static String getFormattedNumber(String pattern, long pNumber) {
		NumberFormat formatter = new DecimalFormat(pattern);
		return formatter.format(pNumber);
	}


	/**
	 * Calls the external CL program with job user, spooled file name, job name, job number,
	 * six-digit file number and folder. It then reads the PDF expected at
	 * folder/USER_SPLF_JOB_NUMBER_NNNNNN.PDF, so this name must match what the program writes.
	 */
	public static byte[] handleExternalPDF(ExtendedSpooledFileInfo espooledFileInfo, AS400 as400, String folder) throws Exception {
		byte[] data = null;
		SpooledFileInfo spf = espooledFileInfo.getSpooledFileInfo();
		CommandCall cmd = new CommandCall(as400);
		StringBuffer command = new StringBuffer();
		StringBuffer dummy = new StringBuffer("000000");
		StringBuffer filenaam = new StringBuffer();
		filenaam.append(spf.getJobUser().trim() + "_");
		filenaam.append(spf.getSpoolfileName().trim() + "_");
		filenaam.append(spf.getJobName().trim() + "_");
		filenaam.append(spf.getJobNumber().trim() + "_");
		// Prefixing "000000" and keeping the last six characters pads the number: 7 becomes
		// "0000007" and then "000007". Numbers longer than six digits keep only their last six.
		dummy.append(String.valueOf(spf.getSplfNumber()));
		filenaam.append(dummy.substring(dummy.length() - 6, dummy.length()) + ".PDF");
		command.append("CALL       PGM(CSVIPDF/CRTPDFCL) PARM('");
		command.append(spf.getJobUser().trim() + "' '");
		command.append(spf.getSpoolfileName().trim() + "' '");
		command.append(spf.getJobName().trim() + "' '");
		command.append(spf.getJobNumber().trim() + "' '");
		command.append(dummy.substring(dummy.length() - 6, dummy.length()) + "' '");
		command.append(folder.trim() + "')");
		try {
			cmd.run(command.toString());
			AS400Message[] msg = cmd.getMessageList();
			// Only the first message's severity is checked; any positive severity becomes an
			// exception carrying that message's text.
			if ((msg != null) && (msg.length > 0)) {
				if (msg[0].getSeverity() > 0) {
					throw new Exception(msg[0].getText());
				}
			}
		} catch (Exception ce) {
			// The stack trace is printed and the same exception is rethrown, so callers still see
			// the failure.
			ce.printStackTrace();
			throw ce;
		}
		StringBuffer path = new StringBuffer();
		path.append(folder + '/');
		path.append(filenaam);
		IFSFile file = new IFSFile(as400, path.toString());
		// SHARE_READERS lets other readers open the file during the read, and the stream is closed
		// in finally.
		IFSFileInputStream fis = new IFSFileInputStream(file, IFSFileInputStream.SHARE_READERS);
		try {
			data = fis.readAllBytes();
		} finally {
			fis.close();
		}
		return (data);
	}

	public static byte[] handleXhtmltoPDF(ExtendedSpooledFileInfo espooledFileInfo, AS400 as400, String folder) {
		return null;
	}

	/**
	 * Reads folder/filenaam completely from the IFS, in the same way as the end of
	 * handleExternalPDF.
	 */
	public static byte[] getPDFFromIFS(AS400 as400, String folder, String filenaam) throws Exception {
		byte[] data = null;
		StringBuffer path = new StringBuffer();
		path.append(folder + '/');
		path.append(filenaam);
		IFSFile file = new IFSFile(as400, path.toString());
		IFSFileInputStream fis = new IFSFileInputStream(file, IFSFileInputStream.SHARE_READERS);
		try {
			data = fis.readAllBytes();
		} finally {
			fis.close();
		}
		return data;
	}

	public static void deleteSpoolFile(SpooledFile spooledFile, SpooledFileData dbRecord) throws Exception {
		// hold the spooled file unless attribute 100 is "*NO", otherwise delete it
		if (!spooledFile.getStringAttribute(100).equals("*NO")) {
			spooledFile.hold("*IMMED");
			Log.info("Spooledfile held. " + spooledFile.getJobName() + "/" + spooledFile.getJobNumber() + "/" + spooledFile.getJobUser() + "-" + spooledFile.getNumber());
		} else {
			spooledFile.delete();
			Log.info("Spooledfile deleted. " + spooledFile.getJobName() + "/" + spooledFile.getJobNumber() + "/" + spooledFile.getJobUser() + "-" + spooledFile.getNumber());
			// The database record is removed only together with a deleted spooled file; a held
			// file keeps its record.
			if (dbRecord != null) {
				dbRecord.delete();
			}
		}
	}
}
