// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package adapter;

import com.qq.e.comm.util.AdError;

public class AdErrorWrapper {
    public final AdError error;

    public AdErrorWrapper(AdError error) {
        this.error = error;
    }
}
