// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A loaded reward video as the mediation side sees it; its events go to callback.
 */
public class RewardAd {
    public Function<SparseArray<Object>, Object> callback;
}
