/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A modal question. The answer (DataObject.answerDialog, servlet parameter "answer") is stored in the
 * DataObject and the dialog's action runs; the dialog stays on screen until the adapter removes it.
 */
package nl.quarara.esp.uiobjects;

public class Dialog extends UIObject {
    private static final long serialVersionUID = 1L;

    private Message message;
    private Action action;

    public Dialog(Message message, Action action) {
        this.message = message;
        this.action = action;
    }

    public Message getMessage() {
        return message;
    }

    public Action getAction() {
        return action;
    }
}
