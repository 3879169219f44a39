// Stand-in for the Kuaishou mediation adapter ad SDK: only what the app's code calls; shows no ad.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * An adapter's side of a mediation ad: events go to mGMAd as a parameter array.
 */
public class MediationBaseAdBridge {
    public Function<SparseArray<Object>, Object> mGMAd;
}
