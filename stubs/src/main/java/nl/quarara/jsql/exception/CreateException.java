/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * An insert failed. The business objects catch it; the stand-in raises none (their inserts report
 * the driver's SQLException as it is).
 */
package nl.quarara.jsql.exception;

public class CreateException extends JSQLException {
    public CreateException(String message) {
        super(message);
    }
}
