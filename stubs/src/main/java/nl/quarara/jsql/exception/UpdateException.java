/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * An update found the row changed by another user (optimistic locking).
 */
package nl.quarara.jsql.exception;

public class UpdateException extends JSQLException {
    public UpdateException(String message, Object businessObject) {
        super(message);
    }
}
