package nl.quarara.spoolfilemanager;

/**
 * The fix level of this build: a fix build sets FIX_VERSION, a release build has none.
 */
public class FixVersion {

    private static final String FIX_VERSION = null;

    /** The fix level of the build, null when it has none. */
    public static String getFixVersion() {
        return FIX_VERSION;
    }
}
