// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package trace;

import android.util.Log;

public final class TraceLog {
    public static void log(String msg, Object value) {
        Log.d("TraceLog", msg + value);
    }
}
