/*
 * Static shortcuts that ask LogDispatcher for the logger matching the calling class and forward
 * the message to it, so callers need no logger reference.
 */
package logging;

public final class LogFacade {
    private LogFacade() {
    }

    public static void info(String message) {
        LogDispatcher.currentLogger().info(message);
    }

    public static void debug(String message, Object... args) {
        LogDispatcher.currentLogger().debug(message, args);
    }

    public static void warn(String message) {
        LogDispatcher.currentLogger().warn(message);
    }

    public static void warn(Throwable throwable) {
        LogDispatcher.currentLogger().warn(throwable);
    }

    public static void error(Throwable throwable) {
        LogDispatcher.currentLogger().error(throwable);
    }
}
