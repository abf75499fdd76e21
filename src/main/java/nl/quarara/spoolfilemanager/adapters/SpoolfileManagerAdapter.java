package nl.quarara.spoolfilemanager.adapters;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;

/**
 * Common base of the screens of SpoolfileManager; the host login data are in the session attributes
 * "as400", "user" and "password".
 */
public abstract class SpoolfileManagerAdapter extends Adapter {

    private static final long serialVersionUID = 1L;

    public SpoolfileManagerAdapter(DataObject dataObject) {
        super(dataObject);
    }
}
