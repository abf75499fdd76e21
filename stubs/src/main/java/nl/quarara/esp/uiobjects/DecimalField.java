/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * A decimal number input with a number of digits and decimals.
 */
package nl.quarara.esp.uiobjects;

import java.math.BigDecimal;

public class DecimalField extends Field {
    private static final long serialVersionUID = 1L;

    private int digits;
    private int decimals;
    private boolean signed;

    public DecimalField(String labelKey, int digits, int decimals, boolean signed) {
        super(labelKey);
        this.digits = digits;
        this.decimals = decimals;
        this.signed = signed;
        setLength(digits);
    }

    public void setValue(int value) {
        setValue(String.valueOf(value));
    }

    /** The value as a number; an empty or unreadable value counts as zero. */
    public BigDecimal getBigDecimal() {
        String text = getValue().trim().replace(',', '.');
        if (text.length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
