package logging.tree;

import android.util.Log;

/**
 * Writes each message to logcat at its priority, followed by the stack trace when there is one.
 */
public class DefaultLogTree implements LogTree {

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, tag, message);
    }
}
