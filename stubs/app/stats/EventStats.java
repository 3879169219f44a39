// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.stats;

import android.content.Context;
import android.util.Log;

public final class EventStats {
    public static void onEvent(Context context, String id, String value) {
        Log.d("EventStats", id + "=" + value);
    }
}
