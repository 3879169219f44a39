// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.msdk.adapter.gdt.base.utils;

import android.util.Log;

public final class MediationApiLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
