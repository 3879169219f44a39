// Stand-in for the GDT ad SDK: only what the app's code calls; shows no ad.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A banner slot. No ad is ever loaded into it, so it has no price.
 */
public class UnifiedBannerView extends FrameLayout {
    public UnifiedBannerView(Context context) {
        super(context);
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }
}
