/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Shows an answer as plain text: the menu bar (once logged on), the messages, then the screen: headers,
 * windows and dialogs, each field as "label: value" (with " [name]" when the request parameter name
 * differs from the label), tables as column labels and numbered rows ("*" marks a ticked row), images as
 * the path to fetch them (images/<file>), and the labels of the actions in brackets.
 */
package nl.quarara.esp.renderer;

import java.util.Map;

import nl.quarara.esp.dataobject.DataObject;
import nl.quarara.esp.dataobject.Screen;
import nl.quarara.esp.uiobjects.Action;
import nl.quarara.esp.uiobjects.CheckBox;
import nl.quarara.esp.uiobjects.CollectionReferenceField;
import nl.quarara.esp.uiobjects.ComboBox;
import nl.quarara.esp.uiobjects.CommonTable;
import nl.quarara.esp.uiobjects.ContextAction;
import nl.quarara.esp.uiobjects.Dialog;
import nl.quarara.esp.uiobjects.Field;
import nl.quarara.esp.uiobjects.Header;
import nl.quarara.esp.uiobjects.Image;
import nl.quarara.esp.uiobjects.LoginPanel;
import nl.quarara.esp.uiobjects.Message;
import nl.quarara.esp.uiobjects.ODBQueryReferenceField;
import nl.quarara.esp.uiobjects.Option;
import nl.quarara.esp.uiobjects.TableRow;
import nl.quarara.esp.uiobjects.UIObject;
import nl.quarara.esp.uiobjects.Window;
import nl.quarara.esp.util.TranslationHelper;

public class TextRenderer {
    private final StringBuilder out = new StringBuilder();
    private final TranslationHelper translator;
    private final Screen screen;
    private int rowNumber;

    private TextRenderer(DataObject dataObject) {
        translator = new TranslationHelper(dataObject.getLocale());
        screen = dataObject.getScreen();
    }

    public static String render(DataObject dataObject) {
        TextRenderer renderer = new TextRenderer(dataObject);
        if (dataObject.getSession().isLogonCompleted() && dataObject.getSession().getMenuBar() != null) {
            renderer.line("", "menu: " + renderer.actions(dataObject.getSession().getMenuBar()));
        }
        for (UIObject object : dataObject.getUIObjects()) {
            renderer.render(object, "");
        }
        return renderer.out.toString();
    }

    private void render(UIObject object, String indent) {
        if (object == null || object.isHidden()) {
            return;
        }
        if (object instanceof Message) {
            String type = ((Message) object).getType();
            line(indent, (type == null ? "" : type + ": ") + t(object.getLabel()));
        } else if (object instanceof Header) {
            line(indent, "== " + t(object.getLabel()) + " ==");
        } else if (object instanceof LoginPanel) {
            LoginPanel panel = (LoginPanel) object;
            if (panel.getHeader() != null) {
                line(indent, "== " + t(panel.getHeader()) + " ==");
            }
            if (panel.getMessage() != null) {
                line(indent, "error: " + t(panel.getMessage()));
            }
            children(object, indent);
            if (panel.getVersionInfo() != null) {
                line(indent, "version: " + panel.getVersionInfo());
            }
        } else if (object instanceof Window) {
            line(indent, "--- " + t(object.getLabel()) + " ---");
            children(object, indent + "  ");
            line(indent, "---");
        } else if (object instanceof Dialog) {
            Dialog dialog = (Dialog) object;
            line(indent, "--- dialog ---");
            render(dialog.getMessage(), indent + "  ");
            line(indent + "  ", "[answer=true] [answer=false]");
            line(indent, "---");
        } else if (object instanceof CommonTable) {
            table((CommonTable) object, indent);
        } else if (object instanceof Field) {
            field((Field) object, indent);
        } else if (object instanceof Action) {
            line(indent, "[" + t(object.getLabel()) + "]");
        } else if (object instanceof Image) {
            line(indent, "image: images/" + ((Image) object).getSource());
        } else if (object instanceof CommonTable.SearchPanel) {
            return;
        } else if (onlyActions(object)) {
            String actions = actions(object);
            if (actions.length() > 0) {
                line(indent, (object.getLabel() == null || object.getLabel().length() == 0 ? "" : t(object.getLabel()) + ": ") + actions);
            }
        } else if (object.getChildren().isEmpty()) {
            if (object.getLabel() != null && object.getLabel().length() > 0) {
                line(indent, t(object.getLabel()));
            }
        } else {
            String inner = indent;
            if (object.getLabel() != null && object.getLabel().length() > 0) {
                line(indent, t(object.getLabel()) + ":");
                inner = indent + "  ";
            }
            children(object, inner);
        }
    }

    private void field(Field field, String indent) {
        String label = field.getLabel() == null ? "" : field.getLabel();
        String name = screen.getInputName(field);
        StringBuilder text = new StringBuilder(t(label));
        if (!name.equals(label)) {
            text.append(text.length() == 0 ? "[" : " [").append(name).append("]");
        }
        if (field.isMandatory()) {
            text.append(" *");
        }
        text.append(": ").append("password".equals(field.getType()) ? mask(field.getValue()) : field.getValue());
        if (field.isReadonly()) {
            text.append(" (readonly)");
        }
        if (field.isInvalid()) {
            text.append(" (invalid)");
        }
        line(indent, text.toString());
        if (field instanceof ComboBox && !(field instanceof CheckBox)) {
            StringBuilder options = new StringBuilder("options:");
            for (Option option : ((ComboBox) field).getOptions()) {
                options.append(" ").append(option.getValue()).append("=").append(t(option.getName()));
            }
            line(indent + "  ", options.toString());
        }
        Map<String, String> choices = null;
        try {
            if (field instanceof CollectionReferenceField) {
                choices = ((CollectionReferenceField) field).getChoices();
            } else if (field instanceof ODBQueryReferenceField) {
                choices = ((ODBQueryReferenceField) field).getChoices();
            }
        } catch (Exception e) {
            line(indent + "  ", "choices: " + e);
        }
        if (choices != null) {
            StringBuilder text2 = new StringBuilder("choices:");
            for (Map.Entry<String, String> choice : choices.entrySet()) {
                text2.append(" ").append(choice.getKey());
                if (choice.getValue().length() > 0) {
                    text2.append(" (").append(choice.getValue()).append(")");
                }
            }
            line(indent + "  ", text2.toString());
        }
    }

    private void table(CommonTable table, String indent) {
        String[] columns = table.getDisplayedColumns();
        StringBuilder head = new StringBuilder("#");
        for (int i = 0; i < columns.length; i++) {
            head.append(" | ").append(t(table.getColumnLabel(columns[i])));
        }
        line(indent, head.toString());
        for (TableRow row : table.getRows()) {
            rowNumber++;
            StringBuilder text = new StringBuilder().append(rowNumber).append(row.isSelected() ? "*" : "");
            for (int i = 0; i < columns.length; i++) {
                text.append(" | ").append(table.getDisplayValue(row, columns[i]));
            }
            if (row.getContextMenu() != null) {
                text.append("   ").append(rowActions(row));
            }
            line(indent, text.toString());
        }
        String headerActions = actions(table);
        if (headerActions.length() > 0) {
            line(indent, "table actions: " + headerActions);
        }
        StringBuilder shared = new StringBuilder();
        ContextAction[] rowActions = table.getRowActions();
        for (int i = 0; i < rowActions.length; i++) {
            if (!rowActions[i].isHidden()) {
                shared.append(shared.length() == 0 ? "" : " ").append("[").append(t(rowActions[i].getLabel())).append("]");
            }
        }
        if (shared.length() > 0) {
            line(indent, "row actions: " + shared);
        }
    }

    private String rowActions(TableRow row) {
        StringBuilder text = new StringBuilder();
        for (ContextAction action : row.getActions()) {
            if (!action.isHidden()) {
                text.append(text.length() == 0 ? "" : " ").append("[").append(t(action.getLabel())).append("]");
            }
        }
        return text.toString();
    }

    /** The labels of the visible actions among the children (menus with their items). */
    private String actions(UIObject container) {
        StringBuilder text = new StringBuilder();
        for (UIObject child : container.getChildren()) {
            if (child == null || child.isHidden()) {
                continue;
            }
            text.append(text.length() == 0 ? "" : " ");
            if (child instanceof Action) {
                text.append("[").append(t(child.getLabel())).append("]");
            } else {
                text.append(t(child.getLabel())).append(" { ").append(actions(child)).append(" }");
            }
        }
        return text.toString();
    }

    private boolean onlyActions(UIObject object) {
        if (object.getChildren().isEmpty()) {
            return false;
        }
        for (UIObject child : object.getChildren()) {
            if (child != null && !(child instanceof Action)) {
                return false;
            }
        }
        return true;
    }

    private void children(UIObject object, String indent) {
        for (UIObject child : object.getChildren()) {
            render(child, indent);
        }
    }

    private String t(String key) {
        return key == null ? "" : translator.translate(key);
    }

    private static String mask(String value) {
        return value.length() == 0 ? "" : "********";
    }

    private void line(String indent, String text) {
        out.append(indent).append(text).append('\n');
    }
}
