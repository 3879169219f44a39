// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.function.Function;

public class BannerAd {
    public UnifiedBannerView bannerView;
    public Function<SparseArray<Object>, Object> callback;
}
