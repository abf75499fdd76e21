/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The state of one user session: session attributes, locale, the current screen, the adapters
 * (singletons are reused), the menu bar, the login and main adapter classes and whether logon completed.
 * The servlet keeps one per HTTP session; new DataObject() makes a fresh one (for tests).
 */
package nl.quarara.esp.session;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.Screen;
import nl.quarara.esp.uiobjects.MenuBar;
import nl.quarara.jsql.UserSettings;

public class ESPSession implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Map<String, Object> attributes = new HashMap<String, Object>();
    private final Map<String, Adapter> adapters = new HashMap<String, Adapter>();
    private final Screen screen = new Screen();
    private Locale locale = Locale.getDefault();
    private String loginAdapterClass;
    private String mainAdapterClass;
    private boolean logonCompleted;
    private MenuBar menuBar;
    private UserSettings settingStore;

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    /** A null value removes the attribute. */
    public void setAttribute(String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    public Screen getScreen() {
        return screen;
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    public void setLoginAdapterClass(String className) {
        this.loginAdapterClass = className;
    }

    public String getMainAdapterClass() {
        return mainAdapterClass;
    }

    public void setMainAdapterClass(String className) {
        this.mainAdapterClass = className;
    }

    public boolean isLogonCompleted() {
        return logonCompleted;
    }

    public void setLogonCompleted(boolean logonCompleted) {
        this.logonCompleted = logonCompleted;
    }

    /** Until logon completes only the login adapter is served (when one is set). */
    public boolean mayServe(String adapterClassName) {
        return logonCompleted || loginAdapterClass == null || loginAdapterClass.equals(adapterClassName);
    }

    public MenuBar getMenuBar() {
        return menuBar;
    }

    public void setMenuBar(MenuBar menuBar) {
        this.menuBar = menuBar;
    }

    public void setSettingStore(UserSettings settingStore) {
        this.settingStore = settingStore;
    }

    /** Called by every adapter's constructor. */
    public void registerAdapter(Adapter adapter) {
        adapters.put(adapter.getClass().getName(), adapter);
    }

    public void removeAdapter(Adapter adapter) {
        String name = adapter.getClass().getName();
        if (adapters.get(name) == adapter) {
            adapters.remove(name);
        }
    }

    /** The adapter of that class: the session's singleton, else a new one made with (DataObject). */
    public Adapter getAdapter(String className, DataObject dataObject) throws Exception {
        Adapter existing = adapters.get(className);
        if (existing != null && existing.isSingleton()) {
            return existing;
        }
        try {
            return (Adapter) Class.forName(className).getConstructor(DataObject.class).newInstance(dataObject);
        } catch (InvocationTargetException e) {
            // forget a half-made adapter
            if (existing == null) {
                adapters.remove(className);
            } else {
                adapters.put(className, existing);
            }
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw e;
        }
    }

    /** Ends all adapters of the session, empties the screen and logs off. */
    public void killAllProcesses() {
        adapters.clear();
        screen.clear();
        menuBar = null;
        logonCompleted = false;
    }
}
