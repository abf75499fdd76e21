/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * No row has the key that was looked for.
 */
package nl.quarara.jsql.exception;

public class FinderException extends JSQLException {
    public FinderException(String message) {
        super(message);
    }
}
