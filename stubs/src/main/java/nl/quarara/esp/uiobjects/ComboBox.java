/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A drop-down list. Its value is the value of the selected option; as in a browser, the first
 * option counts as selected while the value matches none.
 */
package nl.quarara.esp.uiobjects;

import java.util.ArrayList;
import java.util.List;

public class ComboBox extends Field {
    private static final long serialVersionUID = 1L;

    private final List<Option> options = new ArrayList<Option>();
    private String width;
    private int labelWidth;

    public ComboBox(String labelKey) {
        super(labelKey);
    }

    public ComboBox(String labelKey, Option[] options) {
        this(labelKey);
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                if (options[i] != null) {
                    this.options.add(options[i]);
                }
            }
        }
    }

    public void setWidth(String px) {
        this.width = px;
    }

    public void setLabelWidth(int labelWidth) {
        this.labelWidth = labelWidth;
    }

    public void addOption(String label, String value) {
        options.add(new Option(label, value));
    }

    public List<Option> getOptions() {
        return options;
    }

    public Option getOptionByValue(String value) {
        for (Option option : options) {
            if (option.getValue().equals(value)) {
                return option;
            }
        }
        return null;
    }

    public void setSelectedOptionValue(String value) {
        setValue(value);
    }

    public String getSelectedOptionValue() {
        return getValue();
    }

    public void setSelectedOptionName(String name) {
        for (Option option : options) {
            if (option.getName() != null && option.getName().equals(name)) {
                setValue(option.getValue());
                return;
            }
        }
    }

    public Option getSelectedOption() {
        return getOptionByValue(getValue());
    }

    @Override
    public String getValue() {
        String value = super.getValue();
        if (getOptionByValue(value) == null && !options.isEmpty()) {
            return options.get(0).getValue();
        }
        return value;
    }

    public void setValueAsString(String value) {
        setValue(value);
    }

    /** The action that runs when the user selects another option. */
    public void add(Action action) {
        changeAction = action;
    }

    public void addUIObject(UIObject object) {
        if (object instanceof Action) {
            changeAction = (Action) object;
        }
    }
}
