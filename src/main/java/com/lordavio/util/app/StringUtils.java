/*
 * Returns a String unchanged and otherwise toString(); null throws NullPointerException.
 */
package com.lordavio.util.app;

public class StringUtils {

    public static String toSafeString(Object o) {
        return (o instanceof String) ? ((String) o) : (o.toString());
    }
}
