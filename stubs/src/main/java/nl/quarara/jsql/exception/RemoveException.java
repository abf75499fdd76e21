/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A delete by key removed no row.
 */
package nl.quarara.jsql.exception;

public class RemoveException extends JSQLException {
    public RemoveException(String message) {
        super(message);
    }
}
