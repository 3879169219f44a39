// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package ksad;

public class KsBannerLoader {
    public void destroy() {
    }
}
