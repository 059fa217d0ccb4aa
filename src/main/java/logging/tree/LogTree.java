package logging.tree;

/**
 * A destination for log messages. BaseLogger hands every message to each of its trees.
 */
public interface LogTree {

    void log(int priority, String tag, String message, Throwable t);
}
