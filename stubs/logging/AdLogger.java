// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package logging;

import android.util.Log;

public final class AdLogger {
    public static void log(String msg) {
        Log.d("AdLogger", msg);
    }
}
