// Stand-in for a renamed internal of the ByteDance APM SDK (its error log): only what the glue code calls.
package log;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable t) {
        Log.e("ErrorLogger", "work failed", t);
    }
}
