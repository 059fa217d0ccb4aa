package logging;

/**
 * Finds the class that called into the logging library, by walking the current stack past the
 * frames of the library's own classes.
 */
public final class CallerResolver {
    private static final String[] LIBRARY_CLASSES = {
            LogFacade.class.getName(), LogDispatcher.class.getName(),
            BaseLogger.class.getName(), CallerResolver.class.getName()
    };
    private static final String[] LIBRARY_PACKAGES = {"logging.logger.", "logging.tree."};

    private CallerResolver() {
    }

    public static String getCallerName() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!isLibraryClass(className)) {
                return className;
            }
        }
        return stack.length > 0 ? stack[stack.length - 1].getClassName() : "";
    }

    private static boolean isLibraryClass(String className) {
        for (String libraryClass : LIBRARY_CLASSES) {
            if (className.equals(libraryClass) || className.startsWith(libraryClass + "$")) {
                return true;
            }
        }
        for (String libraryPackage : LIBRARY_PACKAGES) {
            if (className.startsWith(libraryPackage)) {
                return true;
            }
        }
        return false;
    }
}
