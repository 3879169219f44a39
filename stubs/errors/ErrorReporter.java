// Stand-in for a renamed internal of the UTDID SDK (its error log): only what the glue code calls.
package errors;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Throwable t) {
        Log.w("ErrorReporter", t);
    }
}
