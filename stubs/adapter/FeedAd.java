// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import android.util.SparseArray;

import java.util.function.Function;

public class FeedAd {
    public Function<SparseArray<Object>, Object> callback;

    /** Reports a click (event 60004). */
    public void notifyClick() {
        if (callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60004);
            params.put(-99999985, Void.class);
            callback.apply(params);
        }
    }
}
