/*
 * Joins any number of values into one error-level log line under a fixed tag.
 */
package stark.common.basic.utils;

import android.util.Log;

/**
 * Logging of several values on one line.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    /**
     * Logs the values, separated by spaces, as an error.
     */
    public static void e(Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // Null values print as null, and no values at all give an empty message.
            sb.append(msg);
        }
        Log.e(TAG, sb.toString());
    }
}
