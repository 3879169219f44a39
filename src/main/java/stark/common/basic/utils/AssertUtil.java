/*
 * Throw-on-failure checks for text and object arguments, each using the caller's message.
 */
package stark.common.basic.utils;

import android.text.TextUtils;

/**
 * Argument checks that throw IllegalArgumentException with the given message.
 */
public class AssertUtil {

    public static void assertForEmpty(String str, String msg) {
        // Fails for null and zero-length text; text made only of spaces passes.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException(msg);
        }
    }

    public static void assertForNull(Object obj, String msg) {
        if (obj == null) {
            throw new IllegalArgumentException(msg);
        }
    }
}
