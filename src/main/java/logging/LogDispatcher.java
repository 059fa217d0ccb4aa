/*
 * Static hub for the logging package. dispatch filters a record by ignored tag and by excluded
 * caller prefix before passing it to each tree. currentLogger picks the BaseLogger registered for
 * the calling class's prefix and falls back to a DefaultLogger. These read shared static
 * collections, and dispatch, currentLogger and registerLogger are synchronized on the class.
 */
package logging;

import logging.logger.DefaultLogger;
import logging.tree.LogTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LogDispatcher {
    private static final Set<String> ignoredTags = new HashSet<>();
    private static final List<String> excludedPrefixes = new ArrayList<>();

    private static BaseLogger defaultLogger = new DefaultLogger();

    private static final Map<String, BaseLogger> loggersByPrefix =
            new HashMap<>();
    private static final List<String> prefixes = new ArrayList<>();

    static synchronized void dispatch(int priority, String tag, String message,
                                      Throwable t, List<? extends LogTree> trees) {
        // The empty checks come first, which skips the tag lookup and, for prefixes, the caller
        // resolution.
        if (ignoredTags.isEmpty() || !ignoredTags.contains(tag)) {
            if (excludedPrefixes.isEmpty() || !isExcludedCaller()) {
                if (trees != null && !trees.isEmpty()) {
                    for (int i = 0; i < trees.size(); i++) {
                        trees.get(i).log(priority, tag, message, t);
                    }
                }
            }
        }
    }

    public static boolean isExcludedCaller() {
        String callerName = CallerResolver.getCallerName();
        boolean callerFound = false;
        for (int i = 0; i < excludedPrefixes.size(); i++) {
            // Matching is a plain string prefix test on the caller name from CallerResolver, and
            // the first hit ends the scan.
            if (callerName.startsWith(excludedPrefixes.get(i))) {
                callerFound = true;
                break;
            }
        }
        return callerFound;
    }

    static synchronized BaseLogger currentLogger() {
        if (!prefixes.isEmpty()) {
            final String callerName = CallerResolver.getCallerName();
            // Scans newest-first, so the most recently registered matching prefix wins; e.g. after
            // registering "app" and then "app.ui", a caller in app.ui gets the second logger.
            for (int i = prefixes.size() - 1; i >= 0; i--) {
                final String aPrefix = prefixes.get(i);
                if (callerName.startsWith(aPrefix)) {
                    return loggersByPrefix.get(aPrefix);
                }
            }
        }
        return defaultLogger;
    }

    public static synchronized void registerLogger(String prefix, BaseLogger logger) {
        loggersByPrefix.put(prefix, logger);
        // Registering a prefix again replaces its logger in the map but adds the prefix to the
        // list a second time.
        prefixes.add(prefix);
    }
}
