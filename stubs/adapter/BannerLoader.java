// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class BannerLoader {
    public UnifiedBannerView bannerView;
    public BannerAd bannerAd;
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Reports a failed load (event 60001) with the error to the loader's callback.
     */
    public static void notifyLoadFailed(BannerLoader loader, AdError error) {
        if (loader.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60001);
            params.put(-99999985, null);
            params.put(50006, new AdErrorWrapper(error));
            loader.callback.apply(params);
        }
    }
}
