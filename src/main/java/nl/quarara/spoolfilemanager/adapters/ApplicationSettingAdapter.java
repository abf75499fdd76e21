/*
 * Settings screen. show copies the current settings into a table that the panel edits; save writes
 * that table back, restarts the background jobs and redraws the screen with a completion message.
 * The copy lives in a field between the two calls, so save depends on show having run first.
 */
package nl.quarara.spoolfilemanager.adapters;

import java.util.Hashtable;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FloatBar;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.spoolfilemanager.Constants;
import nl.quarara.spoolfilemanager.deamons.Deamon;
import nl.quarara.spoolfilemanager.ui.ApplicationSettingsPanel;

/**
 * The settings of the application (stand-alone mode): saved in the ApplicationSetting table, after which the
 * daemons are restarted to pick them up.
 */
public class ApplicationSettingAdapter extends SpoolfileManagerAdapter {
    private static final long serialVersionUID = 1L;
    private FloatBar fbShow = new FloatBar();
    /**
     * This table is shared with the panel, which writes the entered values into it on update.
     */
    private Hashtable settings;
    private ApplicationSettingsPanel panel;

    public ApplicationSettingAdapter(DataObject dataObject) {
        super(dataObject);
        setSingleton(true);
        Action save = new Action("OK", this, "save");
        save.setValidationEnabled(true);
        save.setDefault(true);
        fbShow.addAction(save);
        fbShow.addAction(new Action("Button.Exit", this, "finish"));
    }

    public DataObject show(DataObject dataObject) throws Exception {
        clearScreen(true, false, true);

        dataObject.addUIObject(new Header("properties", "screen_name"));

        // not a Properties: Constants.setProperties puts the defaults under it, for the settings left empty
        settings = new Hashtable();
        settings.putAll(Constants.getProperties());
        panel = new ApplicationSettingsPanel(settings);
        dataObject.addUIObject(panel);
        dataObject.addUIObject(fbShow);

        return dataObject;
    }

    public DataObject save(DataObject dataObject) throws Exception {
        // Must run before setProperties, or the table handed over would still hold the old values.
        panel.update();
        Constants.setProperties(settings);
        // The restart comes after saving so that the jobs start with the new values.
        Deamon.reStart();

        // Rebuilds a fresh copy from Constants, so the screen shows the settings as they are now
        // stored.
        show(dataObject);
        dataObject.addUIObject(new Message("ready_processing"));
        return dataObject;
    }

    @Override
    public String getShortDescription() {
        return "properties";
    }
}
