package app.util2;

/**
 * The app's logger under the name most callers import; each call goes to {@link Logger}.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void debug(String tag, String message) {
        Logger.debug(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.Companion.warn(tag, message);
    }

    public static void trace(String tag, String message) {
        Logger.trace(tag, message);
    }

    public static void error(String tag, String message, Throwable throwable) {
        Logger.error(tag, message, throwable);
    }

    public static void exception(String tag, Throwable throwable) {
        Logger.exception(tag, throwable);
    }
}
