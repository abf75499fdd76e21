/*
 * Maintains mail text templates stored as ".txt" files in the "templates" subfolder of the
 * configured IFS folder. The constructor connects with the session's system, user and password,
 * and finish closes that connection and removes the adapter. show lists the templates in a table
 * whose menu offers edit, download and delete. The add and edit windows share the same input
 * fields and both end in save, which uses the add flag and the textFile field to decide between
 * creating a new file and overwriting the selected one. delete(String, int) removes every template
 * whose document type starts with a given prefix.
 */
package nl.quarara.spoolfilemanager.adapters;

import com.ibm.as400.access.IFSFile;

import java.util.ArrayList;

import nl.quarara.esp.dataobject.BinaryObject;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.helpers.TableHelper;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CollectionTable;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.NumberField;
import nl.quarara.esp.uiobjects.TextArea;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.Transformer;
import nl.quarara.jeelog.Log;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.TextFile;
import nl.quarara.spoolfilemanager.helpers.IFSFileHelper;
import nl.quarara.spoolfilemanager.helpers.LoginHelper;
import nl.quarara.spoolfilemanager.ui.DocumentTypeComboBox;
import nl.quarara.spoolfilemanager.util.TranslateTransFormer;
import nl.quarara.util.AS400Enhanced;

public class MailTextAdapter extends SpoolfileManagerAdapter
{
   private static final long serialVersionUID = 2885001991990420629L;
   /**
    * Opened in the constructor and logged out only in finish, so the connection lasts as long as
    * the adapter.
    */
   private LoginHelper loginHelper;
   private Window window;
   private CommonTable.SearchPanel searchPanel;
   private ComboBox documentType = new DocumentTypeComboBox();
   private Field language = new Field("language");
   private Field companyId = new Field("companyId");
   private NumberField reminderNumber = new NumberField("reminderNumber", 1, false);

   private Field subject = new Field("subject");
   private TextArea body = new TextArea("");
   private Field attachment = new Field("attachment");

   private TextFile textFile;
   /**
    * Set by add (true) and edit (false), and read by save.
    */
   private boolean add;
   private AS400Enhanced as400;

   public MailTextAdapter(DataObject object)
   {
      super(object);
      setSingleton(true);
      String system = (String) getSessionAttribute("as400");
      String user = (String) getSessionAttribute("user");
      String password = (String) getSessionAttribute("password");
      loginHelper = new LoginHelper(system, user, password);
      loginHelper.login();
      as400 = loginHelper.getAs400();
      documentType.setMandatory(true);
      // Shows reminderNumber only for document type "AANMAN" and clears it on each change, so
      // another type never keeps a stale value.
      documentType.add(new Action()
      {

         private static final long serialVersionUID = 1L;

         @Override
         public boolean execute(DataObject dataObject) throws Exception
         {
            reminderNumber.setHidden(!"AANMAN".equals(documentType.getValue()));
            reminderNumber.setValue();
            return true;
         }
      });

      reminderNumber.setHidden(true);

      language.setLength(6);
      language.setMaxLength(6);
      language.setValue();
      companyId.setType("upper");
      companyId.setLength(6);
      companyId.setMaxLength(6);

      subject.setLength(50);
      subject.setMandatory(true);
      body.setMandatory(true);
      body.setDiscardLabel(true);
      body.setHeight(10);
      body.setLength(65);
      attachment.setMandatory(true);
      attachment.setLength(50);
   }

   public DataObject show(DataObject object) throws Exception
   {
      clearScreen(true, false, true);
      Header header = new Header("MailText", "screen_name");
      object.addUIObject(header);
      ArrayList list = new ArrayList();
      IFSFile dir = new IFSFile(as400, Constants.getProperties().getProperty("folder") + "/templates");

      final IFSFile[] files = dir.listFiles();
      // Only ".txt" files become table rows; other files in the folder are ignored.
      for (int i = 0; i < files.length; i++)
      {
         IFSFile file = files[i];
         if (file.getName().endsWith(".txt"))
            list.add(new TextFile(file));
      }
      CollectionTable table = new CollectionTable(TextFile.class, list, Constants.NUMBEROFTABLEROWS);
      table.setName("MailText");
      table.setColumnNames(new String[] { "documentType", "language", "companyId", "reminderNumber" });
      // Only the documentType column is translated; the other columns are shown as stored.
      table.setDisplayTransformers(new Transformer[] { new TranslateTransFormer(), null, null });
      table.setColumnSizes(new short[] { 300, 60, 80, 100 });
      table.orderByColumn("documentType");
      table.setSortable(true);

      Action download = new Action("Button.Download", this, "download");
      download.setIsDownloadAction(true);
      searchPanel = table.createSearch(true, true, true);
      TableHelper.createMenu(table, null, new Action[] { new Action("edit", this, "edit"), download, new Action("delete", this, "delete") });
      table.reload();
      object.addUIObject(searchPanel);
      object.addUIObject(table);
      FloatBar fb = new FloatBar();
      fb.addAction(new Action("Button.Add", this, "add"));
      fb.addAction(new Action("Button.Exit", this, "finish"));
      object.addUIObject(fb);
      return object;
   }

   public DataObject add(DataObject object) throws Exception
   {
      add = true;
      window = new Window();
      window.setLabel("MailText");
      FieldGroup fg = new FieldGroup("", 100, 400);
      fg.forceBorder(true);
      // Every field is cleared so values from an earlier add or edit do not carry over.
      documentType.setValue();
      fg.add(documentType);
      language.setValue();
      fg.add(language);
      companyId.setValue();
      fg.add(companyId);
      reminderNumber.setValue();
      fg.add(reminderNumber);
      subject.setValue();
      fg.add(subject);
      body.setValue();
      fg.add(body);
      attachment.setValue();
      fg.add(attachment);
      window.add(fg);
      final Action ok = new Action("OK", this, "save");
      ok.setValidationEnabled(true);
      ok.setDefault(true);
      window.add(ok);
      object.addUIObject(window);
      return object;
   }

   public DataObject edit(DataObject object) throws Exception
   {
      add = false;
      // The selected row is kept in the field so that save overwrites that same file.
      textFile = (TextFile) TableHelper.getSelectedItem(object);

      documentType.setValueAsString(textFile.getDocumentType());

      window = new Window();
      // The key fields are not editable here, so the window label shows the document type's
      // language code, language, company and reminder number instead.
      window.setLabel(new StringBuilder().append(documentType.getSelectedOption().getLanguageCode()).append(" ").append(textFile.getLanguage()).append(" ").append(textFile.getCompanyId()).append(" ")
            .append(textFile.getReminderNumber()).toString());

      FieldGroup fg = new FieldGroup("", 100, 400);
      fg.forceBorder(true);
      fg.add(subject);
      fg.add(body);
      fg.add(attachment);
      window.add(fg);

      subject.setValue(textFile.getSubject());
      body.setValueAsString(textFile.getBody());
      attachment.setValue(textFile.getAttachment());
      final Action ok = new Action("OK", this, "save");
      ok.setValidationEnabled(true);
      ok.setDefault(true);
      window.add(ok);
      object.addUIObject(window);
      return object;
   }

   public DataObject save(DataObject object) throws Exception
   {
      IFSFile ifsFile;
      if (add)
      {
         // The name of the new file is derived from the key fields. If a file with that name
         // already exists, save refuses rather than overwriting it.
         TextFile textFile = TextFile.getTextFile(companyId.getValue().trim(), documentType.getValue(), language.getValue().trim(), reminderNumber.getValue(), as400, true);
         ifsFile = textFile.getIFSFile();
         if (ifsFile.exists())
            throw new UserMessageException("file_already_exists");
      }
      else
         ifsFile = this.textFile.getIFSFile();
      TextFile.save(ifsFile, subject.getValue(), body.getValue(), attachment.getValue());
      window.closeWindow(object);
      // The table is rebuilt so the saved template is listed.
      return show(object);
   }

   public DataObject download(DataObject object) throws Exception
   {
      TextFile textFile = (TextFile) TableHelper.getSelectedItem(object);
      // The raw file bytes are sent as text/plain under the template's own file name.
      BinaryObject binaryObject = new BinaryObject(IFSFileHelper.getBytes(textFile.getIFSFile()), "text/plain", object);
      binaryObject.openSaveAsDialog(textFile.getName());
      return binaryObject;
   }

   public DataObject delete(DataObject object) throws Exception
   {
      TextFile textFile = (TextFile) TableHelper.getSelectedItem(object);
      textFile.getIFSFile().delete();
      return show(object);
   }

   /**
    * Deletes every template whose document type's first length characters equal the trimmed
    * docType. With docType "FAC" and length 3, "FACT01" is deleted, while "FA" is skipped because
    * it is shorter than length.
    */
   public void delete(String docType, int length) throws Exception
   {
      IFSFile dir = new IFSFile(as400, Constants.getProperties().getProperty("folder") + "/templates");

      final IFSFile[] files = dir.listFiles();
      for (int i = 0; i < files.length; i++)
      {
         IFSFile file = files[i];
         if (file.getName().endsWith(".txt"))
         {
            TextFile textFile = new TextFile(file);
            if (textFile.getDocumentType().length() >= length && docType.trim().equals(textFile.getDocumentType().substring(0, length)))
            {
               textFile.getIFSFile().delete();
            }
         }
      }
   }

   @Override
   public String getDescription()
   {
      return translate(getShortDescription());
   }

   @Override
   public String getShortDescription()
   {
      return "MailText";
   }

   @Override
   public DataObject finish(DataObject dataObject) throws Exception
   {
      if (Log.debug())
      {
         Log.debug("finish action on process called");
      }
      // The connection opened in the constructor is released before the adapter is destroyed.
      loginHelper.logout();
      destroyAdapter(dataObject);
      return showMainPage(dataObject);
   }
}
