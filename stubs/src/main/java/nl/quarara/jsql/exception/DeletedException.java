/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The row of a business object was deleted by another user.
 */
package nl.quarara.jsql.exception;

public class DeletedException extends JSQLException {
    public DeletedException(String message) {
        super(message);
    }
}
