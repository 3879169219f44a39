// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import android.content.Context;
import android.util.Log;

public final class InitTracker {
    public static void report(Context context, String step) {
        Log.d("InitTracker", step);
    }
}
