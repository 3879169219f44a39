// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package util;

import android.util.Log;

public final class AdLog {
    public static void log(String msg) {
        Log.d("AdLog", msg);
    }
}
