/*
 * Stand-in for the maker's ESP web framework (nl.quarara.esp), which is not published.
 * Anything the user types a value into.
 */
package nl.quarara.esp.uiobjects;

public interface InputComponent {
    String getValue();
}
