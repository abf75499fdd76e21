/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * JavaScript for the browser, queued with the answer of the current request.
 */
package nl.quarara.esp.renderer;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.servlet.ESPSessionContext;

public class JavaScriptInstructionSet {

    public static void addInstruction(String script) {
        DataObject current = ESPSessionContext.getDataObject();
        if (current != null) {
            current.getScripts().add(script);
        }
    }
}
