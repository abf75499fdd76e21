/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A framework error that is already reported: callers rethrow it without logging it again.
 */
package nl.quarara.jsql.exception;

import java.sql.SQLException;

public class JSQLException extends SQLException {
    public JSQLException(String message) {
        super(message);
    }

    public JSQLException(String message, int code) {
        super(message, null, code);
    }
}
