// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.banner;

import android.content.Context;

public class BannerAdLoader {
    public Context context;
}
