// Stand-in for a renamed internal of the UTDID SDK (its id store): only what the glue code calls.
package app.http;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id kept in the app's preferences.
 */
public class IdCache {
    public static IdCache instance;
    public static final Object lock = new Object();
    public final Context context;
    public String cachedId;

    public IdCache(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() {
        cachedId = prefs().getString("utdid", null);
    }

    /**
     * The stored id, or null when none was stored yet.
     */
    public String loadId() {
        cachedId = prefs().getString("utdid", null);
        return cachedId;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("utdid_cache", Context.MODE_PRIVATE);
    }
}
