/*
 * Builds the menu bar for a user's session. Each entry is an action that points to an adapter
 * class name, a method and an icon. The admin flag controls one top-level action, the admin menu
 * and the reports menu. The reports menu also needs an "xmlfolder" property, and one admin item
 * needs a module license. The data object is read only for a session attribute, which decides
 * which logoff action is added last.
 */
package nl.quarara.spoolfilemanager.ui;

import java.util.Properties;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPUserContext;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ApplicationUpdateAction;
import nl.quarara.esp.uiobjects.LinkAction;
import nl.quarara.esp.uiobjects.Menu;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.ViewAction;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.adapters.AboutAdapter;
import nl.quarara.spoolfilemanager.adapters.ApplicationSettingAdapter;
import nl.quarara.spoolfilemanager.adapters.DocumentLogAdapter;
import nl.quarara.spoolfilemanager.adapters.DocumentTypeAdapter;
import nl.quarara.spoolfilemanager.adapters.FileAdapter;
import nl.quarara.spoolfilemanager.adapters.IFSFileAdapter;
import nl.quarara.spoolfilemanager.adapters.JobAdapter;
import nl.quarara.spoolfilemanager.adapters.LetterPaperAdapter;
import nl.quarara.spoolfilemanager.adapters.LoginAdapter;
import nl.quarara.spoolfilemanager.adapters.LogoutAdapter;
import nl.quarara.spoolfilemanager.adapters.MailTextAdapter;
import nl.quarara.spoolfilemanager.adapters.OutputQueueAdapter;
import nl.quarara.spoolfilemanager.helpers.SpoolfileManagerLicenseHelper;
import nl.quarara.spoolfilemanager.reporting.ui.DocumentAdapter;
import nl.quarara.spoolfilemanager.reporting.ui.LayOutAdapter;

/**
 * Declared abstract and holding only a static method, so callers use it without creating an
 * instance.
 */
public abstract class MenuBarHelper {
  /**
   * The data object must not be null, because its session attribute is read on every call.
   * Exceptions from the license check or the property lookup pass straight out to the caller.
   */
  public static MenuBar getMenuBar(boolean admin, DataObject dataObject) throws Exception {
    MenuBar menuBar = new MenuBar();

    if (admin){
      menuBar.addAction(new Action("IFSFiles")
                .setAdapter(IFSFileAdapter.class.getName()).setMethod("show").setIcon("app2folder.png"));            

    }
    
    menuBar.addAction(new Action("documentlog").setAdapter(DocumentLogAdapter.class.getName()).setMethod("show").setIcon("table.png"));

    // Queues menu
    Menu qmenu = new Menu("menu-Queues", "text");
    qmenu.setIcon("group_gear.png");
    // This item uses the constructor that takes the adapter class and sets no method itself,
    // unlike the output queue item next to it.
    qmenu.addMenuItem(new Action("Title.Jobs", JobAdapter.class).setIcon("group_gear.png"));
    qmenu.addMenuItem(new Action("outputqueue").setAdapter(OutputQueueAdapter.class.getName()).setMethod("show").setIcon("group_gear.png"));
    menuBar.addMenu(qmenu);

    if (admin) {
      // Admin
      Menu menu = new Menu("menu-admin", "text");
      menu.setIcon("application_edit.png");
      
      // The document type item is added only when the "PLS" module license check returns true; the
      // other admin items are added either way.
      if(SpoolfileManagerLicenseHelper.moduleLicensePresent("PLS"))
    	  menu.addMenuItem(new Action("DocumentType_external").setAdapter(DocumentTypeAdapter.class.getName()).setMethod("show").setIcon("application_form.png"));
      
      menu.addMenuItem(new Action("MailText").setAdapter(MailTextAdapter.class.getName()).setMethod("show").setIcon("email_edit.png"));
      menu.addMenuItem(new Action("LetterPaper").setAdapter(LetterPaperAdapter.class.getName()).setMethod("show").setIcon("email_attach.png"));

      // This is the only admin item that sets no method on its adapter.
      menu.addMenuItem(new Action("properties").setAdapter(ApplicationSettingAdapter.class.getName()).setIcon("cog.png"));
      menu.addMenuItem(new ApplicationUpdateAction().setIcon("application_edit.png"));
      
      menuBar.addMenu(menu);
      
      
      //Handle xmlreports
      Properties properties = Constants.getProperties();
      // Only null is checked, so an xmlfolder property set to an empty string still adds the
      // reports menu.
      if (properties.getProperty("xmlfolder")!=null) {
        
        Menu reportsMenu = new Menu("Label.Reports", "text");
        reportsMenu.setIcon("application_edit.png");
        reportsMenu.addMenuItem(new Action("Label.Layouts")
          .setAdapter(LayOutAdapter.class.getName()).setMethod("show").setIcon("group_gear.png"));
        reportsMenu.addMenuItem(new Action("Label.Documents")
          .setAdapter(DocumentAdapter.class.getName()).setMethod("show").setIcon("email_edit.png"));
        reportsMenu.addMenuItem(new Action("Title.Files", FileAdapter.class, "show").setIcon("database.png"));
        menuBar.addMenu(reportsMenu);
      }      

    }

    Menu menu = new Menu("help", "text");
    menu.setIcon("information.png");
    // The help path builds in the current locale: a locale that renders as nl gives
    // help/nl/SpoolfileManager/index.html.
    menu.addMenuItem(new LinkAction("help", "help/" + ESPUserContext.getLocale() + "/SpoolfileManager/index.html").setIcon("help.png"));
    menu.addMenuItem(new ViewAction().setIcon("images.png"));
    menu.addMenuItem(new Action("about").setAdapter(AboutAdapter.class.getName()).setMethod("about").setIcon("information.png"));
    menuBar.addMenu(menu);

    // Exactly one logoff action is added. Any non-null SingleSigOn value routes it to logout on
    // LogoutAdapter; otherwise it goes to newLogin on LoginAdapter.
    if (dataObject.getSessionAttribute("SingleSigOn") != null) {
      menuBar.addAction(new Action("logoff", LogoutAdapter.class, "logout").setIcon("door_out.png"));
    } else {
      menuBar.addAction(new Action("logoff", LoginAdapter.class, "newLogin").setIcon("door_out.png"));
    }

    return menuBar;
  }
}
