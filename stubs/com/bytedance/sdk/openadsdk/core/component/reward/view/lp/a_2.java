// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.sdk.openadsdk.core.component.reward.view.lp;

import android.util.SparseArray;

/**
 * Fills an event parameter array: the event code under codeKey and the result class under
 * classKey.
 */
public final class a_2 {
    public static void n(int code, SparseArray params, int codeKey, int classKey, Class<?> resultClass) {
        params.put(codeKey, code);
        params.put(classKey, resultClass);
    }
}
