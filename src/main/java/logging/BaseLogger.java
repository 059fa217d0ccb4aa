/*
 * Base for loggers that format messages and hand them, with the subclass's tag, to LogDispatcher
 * for fan-out to the logger's trees. Each instance starts with one DefaultLogTree. The varargs
 * overloads run String.format in Locale.US, while the single-string overloads pass their text
 * through unformatted, so a literal % is kept as written.
 */
package logging;

import android.text.TextUtils;
import android.util.Log;

import logging.tree.DefaultLogTree;
import logging.tree.LogTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseLogger {

    private final List<LogTree> trees = new ArrayList<>();

    protected BaseLogger() {
        this.trees.add(new DefaultLogTree());
    }

    protected abstract String getTag();

    /**
     * Returns the held list itself, so the dispatcher iterates the trees exactly as stored here.
     */
    protected synchronized List<? extends LogTree> getTrees() {
        return trees;
    }

    public void debug(String message, Object... args) {
        log(Log.DEBUG, format(message, args), null);
    }

    public void info(String info) {
        log(Log.INFO, info, null);
    }

    public void info(String message, Object... args) {
        log(Log.INFO, format(message, args), null);
    }

    public void warn(String warning) {
        log(Log.WARN, warning, null);
    }

    public void warn(String message, Object... args) {
        log(Log.WARN, format(message, args), null);
    }

    public void warn(Throwable warningTrace) {
        if (warningTrace == null) {
            // A null throwable is replaced so that the trees still receive a message and a stack
            // trace.
            warningTrace = new Exception("null exception logged");
        }
        log(Log.WARN, warningTrace.getMessage(), warningTrace);
    }

    public void error(Throwable errorTrace) {
        if (errorTrace == null) {
            errorTrace = new Exception("null exception logged");
        }
        log(Log.ERROR, errorTrace.getMessage(), errorTrace);
    }

    public void error(String message) {
        log(Log.ERROR, message, null);
    }

    public void error(String message, Object... args) {
        log(Log.ERROR, format(message, args), null);
    }

    public void error(Throwable t, String message, Object... args) {
        log(Log.ERROR, format(message, args), t);
    }

    protected void log(int priority, String message, Throwable t) {
        // Null or empty text becomes "empty message", so trees never receive a blank line.
        if (TextUtils.isEmpty(message)) {
            message = "empty message";
        }
        LogDispatcher.dispatch(priority, getTag(), message, t, getTrees());
    }

    private static String format(String message, Object[] args) {
        if (message == null) {
            message = "null";
        }
        // e.g. format("%d items", [3]) gives "3 items"; Locale.US keeps the number format
        // independent of the device locale.
        return String.format(Locale.US, message, args);
    }
}
