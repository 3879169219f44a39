// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package gdtads;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeFeedLoader {
    public Function<SparseArray<Object>, Object> callback;
}
