/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A menu entry that opens a URL; here it answers the URL as a message.
 */
package nl.quarara.esp.uiobjects;

import nl.quarara.esp.dataobject.DataObject;

public class LinkAction extends Action {
    private static final long serialVersionUID = 1L;

    private String url;

    public LinkAction(String labelKey, String url) {
        super(labelKey);
        this.url = url;
    }

    @Override
    public boolean execute(DataObject dataObject) throws Exception {
        dataObject.addUIObject(new Message(url));
        return true;
    }
}
