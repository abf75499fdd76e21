/*
 * Stand-in for the maker's licence library (nl.quarara.api.util.LicenseChecker), which is not published.
 * It stands for the maker's licence server, which cannot be reached here: every validation is refused
 * with a message and 0 days left. Nothing makes it accept.
 */
package nl.quarara.api.util;

public class LicenseChecker {

    public LicenseChecker() {
    }

    /**
     * Always a refusal: a message and 0 days before expiration.
     */
    public final Result validateLicense(String moduleCode) {
        return new Result("No valid licence for module " + moduleCode);
    }

    /** The answer of a licence validation. */
    public static final class Result {
        private final String message;

        private Result(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        public int getDaysBeforeExpiration() {
            return 0;
        }
    }
}
