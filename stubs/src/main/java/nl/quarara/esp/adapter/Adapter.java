/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Base of the screens ("adapters"). The framework makes an adapter through its public (DataObject)
 * constructor and calls its action methods, public DataObject <name>(DataObject), by reflection; the
 * entry method when none is named is "show". A singleton adapter is kept and reused by its session.
 */
package nl.quarara.esp.adapter;

import java.io.Serializable;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.util.TranslationHelper;

public abstract class Adapter implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The DataObject of the request being served. */
    protected DataObject dataObject;
    private boolean singleton;

    public Adapter(DataObject dataObject) {
        this.dataObject = dataObject;
        dataObject.getSession().registerAdapter(this);
    }

    /** Set by the framework before each call of an action method. */
    public void setDataObject(DataObject dataObject) {
        this.dataObject = dataObject;
    }

    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }

    public boolean isSingleton() {
        return singleton;
    }

    /** Empties the screen (windows and dialogs included) before a page is built. */
    public void clearScreen(boolean flag1, boolean flag2, boolean flag3) {
        dataObject.getScreen().clear();
    }

    public void clearScreen(boolean flag1, boolean flag2) {
        dataObject.getScreen().clear();
    }

    public String translate(String key) {
        return new TranslationHelper(dataObject.getLocale()).translate(key);
    }

    public Object getSessionAttribute(String name) {
        return dataObject.getSessionAttribute(name);
    }

    public void setSessionAttribute(String name, Object value) {
        dataObject.setSessionAttribute(name, value);
    }

    /** The Exit action: ends this adapter and shows the main page. */
    public DataObject finish(DataObject dataObject) throws Exception {
        destroyAdapter(dataObject);
        return showMainPage(dataObject);
    }

    /** Removes this adapter from its session. */
    public void destroyAdapter(DataObject dataObject) {
        dataObject.getSession().removeAdapter(this);
    }

    /** Shows the main adapter's page (its "show"). */
    public DataObject showMainPage(DataObject dataObject) throws Exception {
        String main = dataObject.getSession().getMainAdapterClass();
        if (main == null) {
            return dataObject;
        }
        return new RedirectAction(main, "show").run(dataObject);
    }

    /** True when this adapter is the application's main adapter. */
    public boolean isMain(DataObject dataObject) {
        return getClass().getName().equals(dataObject.getSession().getMainAdapterClass());
    }

    /** Installs the application menu bar for the session. */
    public void setMenuBar(DataObject dataObject, MenuBar menuBar) {
        dataObject.getSession().setMenuBar(menuBar);
    }

    public String getDescription() {
        return translate(getShortDescription());
    }

    public String getShortDescription() {
        return getClass().getSimpleName();
    }

    public String getProcessIconUrl() {
        return null;
    }
}
