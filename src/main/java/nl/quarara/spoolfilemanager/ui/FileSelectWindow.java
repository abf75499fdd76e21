/*
 * Builds an upload window holding one mandatory file field and a default OK action. Each getWindow
 * call makes a new window bound to the given adapter. On OK the action stores the file name in the
 * session and closes the window. It then calls the adapter's public update(byte[], DataObject) by
 * reflection, passing the file content.
 */
package nl.quarara.spoolfilemanager.ui;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.FieldGroup;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.spoolfilemanager.Constants;

/**
 * Upload window: its OK puts the name of the uploaded file in session attribute "FileName" and hands the
 * content to the adapter's update(byte[], DataObject).
 */
public class FileSelectWindow implements Serializable {
    private static final long serialVersionUID = 1L;

    private String label;
    private String buttonLabel;

    public FileSelectWindow(String label, String buttonLabel) {
        this.label = label;
        this.buttonLabel = buttonLabel;
    }

    public Window getWindow(final Adapter target) {
        final Window window = new Window();
        window.setLabel(label);

        final FileSelectionField field = new FileSelectionField("file");
        field.setMandatory(true);
        FieldGroup fg = new FieldGroup();
        fg.add(field);
        window.add(fg);

        Action ok = new Action(buttonLabel) {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean execute(DataObject dataObject) throws Exception {
                // The name is stored before update runs, so the adapter can read it from the
                // session while handling the content.
                dataObject.setSessionAttribute(Constants.FILE_NAME, field.getFileName());
                window.closeWindow(dataObject);
                // getMethod finds only public methods. If the adapter's class has no
                // update(byte[], DataObject), NoSuchMethodException leaves execute.
                Method update = target.getClass().getMethod("update", byte[].class, DataObject.class);
                try {
                    update.invoke(target, field.getFileContent(dataObject), dataObject);
                }
                catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Exception)
                        throw (Exception) e.getCause();
                    throw e;
                }
                return true;
            }
        };
        ok.setValidationEnabled(true);
        ok.setDefault(true);
        window.add(ok);

        return window;
    }
}
