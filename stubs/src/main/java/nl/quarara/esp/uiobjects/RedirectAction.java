/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Added to an answer, it makes the framework call another adapter method next (followed by
 * DataObject's request methods and so by the servlet).
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.adapter.Adapter;

public class RedirectAction extends Action {
    private static final long serialVersionUID = 1L;

    public RedirectAction(String adapterPage, String method) {
        setAdapter(adapterPage);
        setMethod(method);
    }

    public RedirectAction(Adapter adapter, String method) {
        super(null, adapter, method);
    }
}
