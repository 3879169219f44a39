// Stand-in for a renamed internal of the Alipay security SDK (its error log): only what the glue code calls.
package app.errors;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable t) {
        Log.w("ErrorReporter", t);
    }
}
