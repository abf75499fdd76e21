/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A button or menu entry bound to an adapter method: the adapter instance given, or the adapter class
 * (page id) that the session resolves (singletons reused, others made through their (DataObject)
 * constructor). Running it: until logon completes only the login adapter is served; with validation
 * enabled the screen's fields are checked first; then execute(); when execute answers false (not
 * handled) the method public DataObject <method>(DataObject) of the adapter is called by reflection.
 * Without a method the adapter's "show" is called.
 */
package nl.quarara.esp.uiobjects;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import nl.quarara.esp.adapter.Adapter;
import nl.quarara.esp.dataobject.DataObject;

public class Action extends UIObject {
    private static final long serialVersionUID = 1L;
    public static final String DEFAULT_METHOD = "show";

    Adapter adapter;
    String pageid;
    String method;
    String icon;
    boolean downloadAction;
    boolean defaultAction;
    boolean validationEnabled;

    public Action() {
    }

    public Action(String labelKey) {
        setLabel(labelKey);
    }

    public Action(String labelKey, Adapter target, String method) {
        setLabel(labelKey);
        this.adapter = target;
        this.pageid = target == null ? null : target.getClass().getName();
        this.method = method;
    }

    public Action(String labelKey, Class adapterClass) {
        this(labelKey, adapterClass, null);
    }

    public Action(String labelKey, Class adapterClass, String method) {
        setLabel(labelKey);
        this.pageid = adapterClass.getName();
        this.method = method;
    }

    public Action setIcon(String fileName) {
        this.icon = fileName;
        return this;
    }

    public Action setAdapter(String adapterClassName) {
        if (adapter != null && !adapter.getClass().getName().equals(adapterClassName)) {
            adapter = null;
        }
        this.pageid = adapterClassName;
        return this;
    }

    /** The class name of the adapter this action calls. */
    public String getPageid() {
        return pageid;
    }

    public Action setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public Action setIsDownloadAction(boolean downloadAction) {
        this.downloadAction = downloadAction;
        return this;
    }

    public Action setDefault(boolean defaultAction) {
        this.defaultAction = defaultAction;
        return this;
    }

    public void setValidationEnabled(boolean validationEnabled) {
        this.validationEnabled = validationEnabled;
    }

    /**
     * Hook run when the action fires, before the bound method. Answers true when it handled the action
     * itself (the bound method is then not called); the default does nothing and answers false.
     */
    public boolean execute(DataObject dataObject) throws Exception {
        return false;
    }

    /** Runs the action for the request; answers the answer (the DataObject or a BinaryObject). */
    public DataObject run(DataObject dataObject) throws Exception {
        String adapterClass = adapter != null ? adapter.getClass().getName() : pageid;
        if (adapterClass != null && !dataObject.getSession().mayServe(adapterClass)) {
            dataObject.addUIObject(new Message("logon_required", "error"));
            return dataObject;
        }
        if (validationEnabled && !dataObject.getScreen().validate(dataObject)) {
            return dataObject;
        }
        if (execute(dataObject) || adapterClass == null) {
            return dataObject;
        }
        Adapter target = adapter != null ? adapter : dataObject.getSession().getAdapter(pageid, dataObject);
        return invoke(target, method == null ? DEFAULT_METHOD : method, dataObject);
    }

    /** Calls public DataObject <method>(DataObject) of the adapter. */
    public static DataObject invoke(Adapter target, String method, DataObject dataObject) throws Exception {
        target.setDataObject(dataObject);
        Method m = target.getClass().getMethod(method, DataObject.class);
        Object answer;
        try {
            answer = m.invoke(target, dataObject);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
        return answer instanceof DataObject ? (DataObject) answer : dataObject;
    }
}
