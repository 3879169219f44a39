// Stand-in for the Pangle ad SDK: only what the app's code calls; shows no ad.
package app.runtime;

import android.view.ViewGroup;

/**
 * A banner slot; it holds an ad only once one has loaded, which never happens here.
 */
public class BannerContainer {
    public Object ad;

    public void render(ViewGroup view) {
    }
}
