/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A change or save of a deleted business object.
 */
package nl.quarara.jsql.exception;

public class InvalidStateException extends JSQLException {
    public InvalidStateException(String message) {
        super(message);
    }

    public InvalidStateException(int code, String message) {
        super(message, code);
    }
}
