/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The DataObject of an HTTP request (the request may be null, e.g. in a test).
 */
package nl.quarara.esp.dataobject;

import javax.servlet.http.HttpServletRequest;

import nl.quarara.esp.session.ESPSession;

public class HttpDataObject extends DataObject {
    private static final long serialVersionUID = 1L;

    private transient HttpServletRequest request;

    /** With a new session of its own. */
    public HttpDataObject(HttpServletRequest request) {
        super();
        this.request = request;
    }

    public HttpDataObject(HttpServletRequest request, ESPSession session) {
        super(session);
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }
}
