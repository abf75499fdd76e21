/*
 * Handles logon for the spool file manager against the IBM i system named in the database URL, and
 * also handles deep links that attach an uploaded file to a document. main parses a query string
 * that starts with "documentKind" into params. When params is not empty, promptForFile shows a
 * file selection window, or the login form first if the session has not logged on yet, in which
 * case logonCompleted reopens the prompt afterwards. processFile writes the upload to the
 * configured IFS folder under a name built from params and the current time, then records a
 * DocumentLog entry. isValidUser checks the credentials and the license, and completeLogin stores
 * the user, password and settings store in the session.
 */
package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFileOutputStream;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Time;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import nl.quarara.api.util.LicenseChecker;
import nl.quarara.esp.adapter.AbstractLoginAdapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.HttpDataObject;
import nl.quarara.esp.renderer.JavaScriptInstructionSet;
import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.session.ActiveUsers;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.HeaderPanel;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.jeelog.Log;
import nl.quarara.jsql.UserSettings;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.SfmDBConfig;
import nl.quarara.spoolfilemanager.SpooledFileHandler;
import nl.quarara.spoolfilemanager.db.DocumentLog;
import nl.quarara.spoolfilemanager.db.DocumentLogDataBean;
import nl.quarara.spoolfilemanager.db.DocumentLogManagerFactory;
import nl.quarara.spoolfilemanager.helpers.DBPropertiesHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.session.ApplicationLifeCycleListener;
import nl.quarara.spoolfilemanager.util.SpoolfileManagerLicenseChecker;

public class LoginAdapter extends AbstractLoginAdapter
{
   /**
    * Deep-link parameters from the query string, decoded as UTF-8. The field is null until main
    * gets past the database-properties check, and main replaces it on each call, so a request
    * without a deep link empties it. promptForFile and processFile both read it.
    */
   private HashMap<String, String> params;

   /**
    * Set by promptForFile and closed by processFile, so promptForFile must run before processFile.
    */
   private Window window;
   private FileSelectionField field;
   private static final long serialVersionUID = -1805923985059468482L;

   /**
    * Stores the system name under the session key "as400", which MailTextAdapter reads together
    * with "user" and "password".
    */
   public LoginAdapter(DataObject dataObject) throws Exception
   {
      super(dataObject);
      ApplicationLifeCycleListener.setContextName(((HttpDataObject) dataObject).getRequest());
      setSessionAttribute("as400", DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL()));
      LoginPanel loginPanel = getLoginPanel();
      loginPanel.setHeader("loginpage");
   }

   @Override
   public DataObject main(DataObject object) throws Exception
   {
      // Without database properties there is nothing to log on against, so logon is completed at
      // once and the login form is skipped.
      if (!DBPropertiesHelper.dbPropertiesProvided())
      {
         logonCompleted();
         return object;
      }
      params = new HashMap<>();
      HttpServletRequest request = ((HttpDataObject) object).getRequest();
      String queryString = request.getQueryString();
      if (queryString == null)
      {
         // On a forwarded request the client's original query string is kept in this standard
         // servlet attribute.
         queryString = (String) request.getAttribute("javax.servlet.forward.query_string");
      }
      Log.debug("queryString: " + queryString);
      // Only a query string that begins with "documentKind" counts as a deep link. For example,
      // "documentKind=Debiteur&invoiceId=A%2F1" yields {documentKind=Debiteur, invoiceId=A/1}.
      if (queryString != null && queryString.startsWith("documentKind"))
      {
         final StringTokenizer tokenizer = new StringTokenizer(queryString, "&", false);
         try
         {
            while (tokenizer.hasMoreTokens())
            {
               String token = tokenizer.nextToken();

               int i = token.indexOf("=");
               // Tokens without "=" or with an empty key are skipped, and a repeated key keeps its
               // last value.
               if (i > 0)
               {
                  String key = token.substring(0, i);
                  params.put(key, URLDecoder.decode(token.substring(i + 1), "UTF-8"));
               }

            }
         } catch (UnsupportedEncodingException e)
         {
         }

      }
      if (!params.isEmpty())
         return promptForFile(object);
      return super.main(object);
   }

   @Override
   protected boolean isValidUser(String user) throws Exception
   {
      // The password is really checked here, through LoginHelper.login, which returns a message on
      // failure and null on success.
      final LoginHelper loginHelper = new LoginHelper(DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL()), getUserField().getValue(), getPasswordField().getValue());
      String message = loginHelper.login();
      if (message != null)
      {
         getLoginPanel().setMessage(message);
         return false;
      }
      boolean checklicense = true;
      if (checklicense)
      {
         SpoolfileManagerLicenseChecker checker = new SpoolfileManagerLicenseChecker(loginHelper);
         // The license result can carry a message: with 0 days left the user is logged out and
         // refused, and otherwise the message is stored as a warning, for example "<translated
         // message>: 12".
         LicenseChecker.Result result = checker.validateLicense("BAS");
         message = result.getMessage();
         final int daysUntilExpiration = result.getDaysBeforeExpiration();
         if (message != null)
         {
            Log.debug("message: " + message);
            if (daysUntilExpiration == 0)
            {
               loginHelper.logout();
               getLoginPanel().setMessage(message);
               return false;
            }
            Log.debug("daysUntilExpiration: " + daysUntilExpiration);
            message = translate(message) + ": " + daysUntilExpiration;
            setSessionAttribute("MESSAGE", message);
         }
      }
      // The helper is logged out once the user is registered, because the session keeps only the
      // credentials (see completeLogin) and not this connection.
      ActiveUsers.addUser(getUserField().getValue(), loginHelper.getUserDescription(), dataObject);
      loginHelper.logout();

      int daysUntilExpiration = loginHelper.getDaysUntilExpiration();
      if (daysUntilExpiration > 0)
      {
         setSessionAttribute("password_expires", translate("daysUntilExpiration") + ": " + loginHelper.getDaysUntilExpiration());
      }
      return true;
   }

   @Override
   protected boolean isValidUserPasswordCombination(String user, String password) throws Exception
   {
      // Always true, because isValidUser already verified user and password against the system.
      return true;
   }

   @Override
   protected void completeLogin(String user) throws Exception
   {
      // These session values are what other adapters use to open their own connections.
      setSessionAttribute("user", getUserField().getValue());
      setSessionAttribute("password", getPasswordField().getValue());
      // The settings store is keyed on the trimmed user name.
      ESPSessionContext.setSettingStore(new UserSettings("sfm", getUserField().getValue().trim(), ""));
   }

   @Override
   protected void customize(LoginPanel loginPanel) throws Exception
   {
      loginPanel.setVersionInfo("2021.01");
      getUserField().setMandatory(true);
      // Makes the user field upper case, and both fields must be filled before logon.
      getUserField().setType("upper");
      getPasswordField().setMandatory(true);
      final Image logo = new Image("ExampleCorp");
      logo.setSource("unit4_169x64.jpg");
      loginPanel.setBackgroundImage("unit4_169x64.jpg");
   }

   @Override
   public DataObject newLogin(DataObject object) throws Exception
   {
      // Ends all running processes and drops the user from ActiveUsers before redirecting to main,
      // which shows the login form again.
      object.killAllProcesses();
      ActiveUsers.removeUser(object);

      object.addUIObject(new RedirectAction(this, "main"));
      return object;
   }

   @Override
   public void logonCompleted() throws Exception
   {
      super.logonCompleted();
      // a deep link asks for its file once the user has logged on
      if (params != null && !params.isEmpty())
         promptForFile(dataObject);
   }

   public DataObject promptForFile(DataObject object) throws Exception
   {
      // A deep link opened before logon shows the login form first, and logonCompleted calls this
      // method again afterwards.
      if (!object.getSession().isLogonCompleted())
         return super.main(object);
      Log.debug(params.toString());
      window = new Window();
      window.setLabel("select_file");

      final HeaderPanel panel = new HeaderPanel();
      // Shows documentKind and documentType read-only so the user sees which document the file is
      // attached to.
      Field readonlyField = new Field("documentKind");
      readonlyField.setReadonly(true);
      readonlyField.setValue(params.get("documentKind"));
      panel.addUIObject(readonlyField);

      readonlyField = new Field("documentType");
      readonlyField.setReadonly(true);
      readonlyField.setValue(params.get("documentType"));
      panel.addUIObject(readonlyField);
      window.add(panel);

      FieldGroup fg = new FieldGroup();
      field = new FileSelectionField("file");
      field.setMandatory(true);
      fg.add(field);
      window.add(fg);

      // Validation is enabled, so the mandatory file must be chosen before processFile runs.
      final Action ok = new Action("Button.OK", this, "processFile");
      ok.setValidationEnabled(true);
      ok.setDefault(true);
      window.add(ok);

      object.addUIObject(window);
      return object;
   }

   public DataObject processFile(DataObject object) throws Exception
   {
      // A single Calendar reading supplies the file name timestamp, logTime and the document date
      // and time, so all of them describe the same instant.
      Calendar cal = Calendar.getInstance();
      long logTime = cal.getTimeInMillis();
      int hour = cal.get(Calendar.HOUR_OF_DAY);
      int minute = cal.get(Calendar.MINUTE);
      int second = cal.get(Calendar.SECOND);
      int millies = cal.get(Calendar.MILLISECOND);
      DecimalFormat nfm = new DecimalFormat("000");
      DecimalFormat nfs = new DecimalFormat("00");

      int year = cal.get(Calendar.YEAR);
      // The year is reduced by 2000 and is not zero-padded, while month, day, hour, minute and
      // second are padded to two digits and milliseconds to three. For example, 09:05:07.042
      // becomes "090507042".
      year -= 2000;
      int month = cal.get(Calendar.MONTH) + 1;
      int day = cal.get(Calendar.DAY_OF_MONTH);

      String documentKind = params.get("documentKind");
      String documentType = params.get("documentType");
      String bookYearAsString = params.get("bookYear");
      int bookYear = 0;
      if (bookYearAsString != null)
      {
         try
         {
            // A bookYear that does not parse stays 0, and 0 is then used in the name and the log.
            bookYear = Integer.parseInt(bookYearAsString);
         } catch (NumberFormatException e)
         {
         }
      }
      String WBV = params.get("wBV");
      if (WBV == null)
         WBV = "";
      String companyId = params.get("companyId");
      String ledgerPartnerId = params.get("ledgerPartnerId");
      if (ledgerPartnerId == null)
         ledgerPartnerId = "";
      String invoiceId = params.get("invoiceId");
      if (invoiceId == null)
         invoiceId = "";
      String voucherNumber = params.get("voucherNumber");
      String dayBook = params.get("daybook");
      if (dayBook == null)
         dayBook = "";
      String accountNumber = params.get("accountNumber");
      if (accountNumber == null)
         accountNumber = "";
      String costCenter = params.get("costCenter");
      if (costCenter == null)
         costCenter = "";
      String systemItemNumberAsString = params.get("systemItemNbr");
      int systemItemNumber = 0;
      if (systemItemNumberAsString != null)
      {
         try
         {
            systemItemNumber = Integer.parseInt(systemItemNumberAsString);
         } catch (NumberFormatException e)
         {
         }
      }
      String fileName;
      // A bookYear parameter selects the voucher layout (companyId, bookYear, voucherNumber, wBV).
      // Without it the name uses ledgerPartnerId and invoiceId. Empty optional values leave
      // adjacent underscores, as in "..._2023_123__...".
      if (bookYearAsString != null)
         fileName = documentKind + "_" + documentType + "_" + companyId + "_" + bookYear + "_" + voucherNumber + "_" + WBV + "_" + year + nfs.format(month) + nfs.format(day) + "_" + nfs.format(hour) + nfs.format(minute) + nfs.format(second) + nfm.format(millies);
      else
         fileName = documentKind + "_" + documentType + "_" + companyId + "_" + ledgerPartnerId + "_" + invoiceId + "_" + year + nfs.format(month) + nfs.format(day) + "_" + nfs.format(hour) + nfs.format(minute) + nfs.format(second) + nfm.format(millies);
      final Properties properties = Constants.getProperties();
      String path = properties.getProperty("folder") + "/";
      String system = DBPropertiesHelper.extractSystemFromURL(SfmDBConfig.getURL());
      // The upload connects with the configured database user, not the logged-on user.
      String user = SfmDBConfig.getUser();
      String password = SfmDBConfig.getPassword();
      String name = field.getFileName();
      // Uploaded files without an extension are stored without one
      int extensionIndex = name.lastIndexOf(".");
      // The extension keeps its dot and is taken from the last dot in the name: "scan.v2.pdf"
      // gives ".pdf" and "README" gives "".
      String extension = extensionIndex >= 0 ? name.substring(extensionIndex) : "";
      // the name is one file in the folder: the parameters and the extension name no other folder
      if ((fileName + extension).indexOf('/') >= 0)
         throw new UserMessageException("invalid_file_name");
      LoginHelper loginHelper = new LoginHelper(system, user, password);
      String loginMessage = loginHelper.login();
      if (loginMessage != null)
         throw new UserMessageException(loginMessage);
      AS400 as400 = loginHelper.getAs400();
      // The stream is closed in finally, so the IFS file handle is released even when writing
      // fails.
      IFSFileOutputStream fos = new IFSFileOutputStream(as400, path + fileName + extension);
      try
      {
         fos.write(field.getFileContent(object));
      } finally
      {
         fos.close();
      }
      String ledgerType = "";
      // A non-blank ledgerType parameter wins; otherwise "Debiteur" gives "1", "Crediteur" gives
      // "2", and any other kind leaves it empty.
      if (params.get("ledgerType") != null && params.get("ledgerType").trim().length() > 0)
      	ledgerType = params.get("ledgerType");
      else {
    	  	if (documentKind.equals("Debiteur"))
    	  		ledgerType = "1";
    	  	if (documentKind.equals("Crediteur"))
    	  		ledgerType = "2";
      }
      //Save log entry
      final DocumentLogDataBean bean = new DocumentLogDataBean();
      bean.setLogDate(cal.getTime());
      bean.setLogTime(new Time(logTime));
      bean.setDocumentKind(documentKind);
      bean.setDocumentType(documentType);
      bean.setCompanyId(companyId);
      bean.setLedgerType(ledgerType);
      bean.setLedgerPartnerId(ledgerPartnerId);
      bean.setInvoiceId(invoiceId);
      // Hour and minute are set to the values already read, so the document date and time match
      // the logged instant.
      cal.set(Calendar.HOUR_OF_DAY, hour);
      cal.set(Calendar.MINUTE, minute);
      bean.setDocumentTime(new Time(cal.getTimeInMillis()));
      bean.setDocumentDate(cal.getTime());
      // The URL stored in the log is the same IFS path the file was written to.
      bean.setUrl(path + fileName + extension);
      bean.setBookYear(bookYear);
      bean.setVoucherNumber(voucherNumber);
      bean.setWBV(WBV);
      bean.setDaybook(dayBook);
      bean.setAccountNumber(accountNumber);
      bean.setCostCenter(costCenter);
      bean.setSystemItemNbr(systemItemNumber);
      final DocumentLog documentLog = DocumentLogManagerFactory.getInstance().create(bean);
      // The XML is created only when the coupling property equals "true", ignoring case.
      if ("true".equalsIgnoreCase(properties.getProperty("onbasecoupling")))
         SpooledFileHandler.createXML(fileName, extension, path, as400, documentLog);
      loginHelper.logout();
      window.closeWindow(object);
      window = new Window();
      window.setLabel("ready_processing");
      // The browser closes the window at once and again after 2000 ms, while the message tells the
      // user the attachment was added.
      JavaScriptInstructionSet.addInstruction("closeWindow();");
      JavaScriptInstructionSet.addInstruction("setTimeout(closeWindow, 2000);");
      final Message message = new Message("attachment_added_close_tab");
      object.addUIObject(message);
      return object;
   }

}
