// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.sdk.component.utils;

import android.util.Log;

/**
 * The SDK's error log.
 */
public final class pl {
    public static void xj(Throwable t) {
        Log.e("pl", "error", t);
    }
}
