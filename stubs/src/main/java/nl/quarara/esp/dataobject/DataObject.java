/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * The request/answer object of every adapter method. It belongs to a session (ESPSession: attributes,
 * locale, screen, adapters); new DataObject() makes one with a fresh session, which is how a test drives
 * an adapter without the servlet. UI objects added go onto the session's screen, except messages and
 * redirects, which belong to this answer only.
 *
 * The request methods (setInputs, setInput, setFile, selectRows, runAction, runRowAction, answerDialog,
 * callMethod) are what the servlet does with a request; a test may call them too. runAction and the
 * other run methods answer the answer (this DataObject or a BinaryObject); an exception thrown by the
 * adapter becomes an error message. Running again on the same DataObject starts a new answer.
 */
package nl.quarara.esp.dataobject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import nl.quarara.esp.servlet.ESPSessionContext;
import nl.quarara.esp.session.ESPSession;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.FileSelectionField;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.RedirectAction;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.UserErrorMessage;
import nl.quarara.esp.uiobjects.UserMessageException;
import nl.quarara.esp.util.TranslationHelper;
import nl.quarara.jeelog.Log;

public class DataObject implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final int MAX_REDIRECTS = 10;

    private final ESPSession session;
    private final List<UIObject> answerObjects = new ArrayList<UIObject>();
    private final List<String> scripts = new ArrayList<String>();
    private Action executedAction;
    private TableRow executedRow;
    private String dialogAnswer;
    private boolean answered;

    /** A DataObject with a new session of its own. */
    public DataObject() {
        this(new ESPSession());
    }

    public DataObject(ESPSession session) {
        this.session = session;
        ESPSessionContext.setDataObject(this);
    }

    public ESPSession getSession() {
        return session;
    }

    public void addUIObject(UIObject object) {
        if (object == null) {
            return;
        }
        if (object instanceof Message || object instanceof RedirectAction) {
            answerObjects.add(object);
        } else {
            session.getScreen().addUIObject(object);
        }
    }

    /** What the answer shows: its messages, then the objects on the screen. */
    public List<UIObject> getUIObjects() {
        List<UIObject> all = new ArrayList<UIObject>();
        for (UIObject object : answerObjects) {
            if (object instanceof Message) {
                all.add(object);
            }
        }
        all.addAll(session.getScreen().getUIObjects());
        return all;
    }

    public Object getSessionAttribute(String name) {
        return session.getAttribute(name);
    }

    /** A null value clears the attribute. */
    public void setSessionAttribute(String name, Object value) {
        session.setAttribute(name, value);
    }

    public Locale getLocale() {
        return session.getLocale();
    }

    public String translate(String key, Locale locale) {
        return new TranslationHelper(locale).translate(key);
    }

    public Screen getScreen() {
        return session.getScreen();
    }

    /** The answer to the dialog, e.g. "true". */
    public String getDialogAnswer() {
        return dialogAnswer;
    }

    /** The action that triggered this request. */
    public Action getExecutedActionObject() {
        return executedAction;
    }

    /** The table row whose context action triggered this request, or null. */
    public TableRow getExecutedRow() {
        return executedRow;
    }

    /** Ends all adapters of the session (before a new login). */
    public void killAllProcesses() {
        session.killAllProcesses();
    }

    /** JavaScript queued for the browser with this answer. */
    public List<String> getScripts() {
        return scripts;
    }

    /**
     * Fills the screen's input fields by name (see Screen), read-only ones excepted; then runs the change
     * handling of the fields whose value changed.
     */
    public void setInputs(Map<String, String> values) {
        begin();
        List<Field> changed = new ArrayList<Field>();
        Screen screen = getScreen();
        for (Field field : screen.getFields()) {
            String name = screen.getInputName(field);
            if (!field.isReadonly() && values.containsKey(name) && field.setInputValue(values.get(name))) {
                changed.add(field);
            }
        }
        for (Field field : changed) {
            try {
                field.valueChanged(this);
            } catch (Exception e) {
                showError(e);
            }
        }
    }

    public void setInput(String name, String value) {
        setInputs(Collections.singletonMap(name, value));
    }

    /** Hands an uploaded file to the file selection fields of that name. */
    public void setFile(String name, String fileName, byte[] content) {
        Screen screen = getScreen();
        for (Field field : screen.getFields()) {
            if (field instanceof FileSelectionField && name.equals(screen.getInputName(field))) {
                ((FileSelectionField) field).setFile(fileName, content);
            }
        }
    }

    /** Ticks exactly the rows with these numbers (1-based, over the visible tables of the screen). */
    public void selectRows(int[] numbers) {
        List<TableRow> rows = getScreen().getRows();
        for (int i = 0; i < rows.size(); i++) {
            boolean selected = false;
            for (int j = 0; j < numbers.length; j++) {
                selected = selected || numbers[j] == i + 1;
            }
            rows.get(i).setSelected(selected);
        }
    }

    /** Runs the visible action with that label. */
    public DataObject runAction(String label) {
        Action action = getScreen().findAction(label);
        if (action == null && session.getMenuBar() != null && session.isLogonCompleted()) {
            action = findMenuAction(label);
        }
        if (action == null) {
            begin();
            addUIObject(new Message("action_not_found: " + label, "error"));
            answered = true;
            return this;
        }
        return serve(action, null);
    }

    /** Runs the context action with that label of row number rowNumber (1-based). */
    public DataObject runRowAction(int rowNumber, String label) {
        List<TableRow> rows = getScreen().getRows();
        if (rowNumber >= 1 && rowNumber <= rows.size()) {
            TableRow row = rows.get(rowNumber - 1);
            for (ContextAction action : row.getActions()) {
                if (!action.isHidden() && label.equals(action.getLabel())) {
                    return serve(action, row);
                }
            }
        }
        begin();
        addUIObject(new Message("action_not_found: " + label, "error"));
        answered = true;
        return this;
    }

    /** Answers the dialog on screen and runs its action. */
    public DataObject answerDialog(String answer) {
        Dialog dialog = getScreen().getDialog();
        if (dialog == null) {
            begin();
            addUIObject(new Message("no_dialog", "error"));
            answered = true;
            return this;
        }
        begin();
        dialogAnswer = answer;
        return serve(dialog.getAction(), null);
    }

    /** Calls public DataObject <method>(DataObject) of the adapter of that class ("show" when null). */
    public DataObject callMethod(String adapterClassName, String method) {
        return serve(new RedirectAction(adapterClassName, method == null ? Action.DEFAULT_METHOD : method), null);
    }

    private DataObject serve(Action action, TableRow row) {
        begin();
        executedAction = action;
        executedRow = row;
        DataObject answer = this;
        try {
            answer = action.run(this);
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                RedirectAction redirect = answer.takeRedirect();
                if (redirect == null) {
                    break;
                }
                answer = redirect.run(this);
            }
        } catch (Exception e) {
            showError(e);
            answer = this;
        }
        answered = true;
        return answer;
    }

    private RedirectAction takeRedirect() {
        for (int i = 0; i < answerObjects.size(); i++) {
            if (answerObjects.get(i) instanceof RedirectAction) {
                return (RedirectAction) answerObjects.remove(i);
            }
        }
        return null;
    }

    private Action findMenuAction(String label) {
        List<UIObject> entries = new ArrayList<UIObject>(session.getMenuBar().getChildren());
        for (int i = 0; i < entries.size(); i++) {
            UIObject entry = entries.get(i);
            if (entry instanceof Action && label.equals(entry.getLabel()) && !entry.isHidden()) {
                return (Action) entry;
            }
            entries.addAll(entry.getChildren());
        }
        return null;
    }

    /** Starts a new answer when this DataObject already answered a request. */
    private void begin() {
        ESPSessionContext.setDataObject(this);
        if (answered) {
            answerObjects.clear();
            scripts.clear();
            executedAction = null;
            executedRow = null;
            dialogAnswer = null;
            answered = false;
        }
    }

    private void showError(Exception e) {
        if (e instanceof UserMessageException || e instanceof UserErrorMessage) {
            addUIObject(new Message(e.getMessage(), "error"));
        } else {
            Log.error(e);
            addUIObject(new Message(e.getMessage() != null ? e.getMessage() : e.toString(), "error"));
        }
    }
}
