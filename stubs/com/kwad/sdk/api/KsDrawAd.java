// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
