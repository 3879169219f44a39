// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package gdtads;

import android.util.SparseArray;

import java.util.function.Function;

/**
 * A received interstitial as the mediation side holds it (the name is the decompiler's).
 */
public class BorderSpec {
    public Object ad;
    public Function<SparseArray<Object>, Object> callback;
}
