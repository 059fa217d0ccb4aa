package logging.logger;

import logging.BaseLogger;
import logging.CallerResolver;

/**
 * The logger used when no registered prefix matches the caller. Its tag is the calling class's
 * simple name.
 */
public class DefaultLogger extends BaseLogger {

    @Override
    protected String getTag() {
        String callerName = CallerResolver.getCallerName();
        return callerName.substring(callerName.lastIndexOf('.') + 1);
    }
}
