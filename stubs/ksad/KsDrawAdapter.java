// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ksad;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.lang.ref.WeakReference;

public class KsDrawAdapter {
    public KsDrawAd drawAd;
    public WeakReference<Context> contextRef;
    public View drawView;
    public final AdSize adSize = new AdSize();

    public static final class AdSize {
        public int width;
        public int height;
    }

    public void notifyRenderSuccess(int width, int height) {
    }
}
