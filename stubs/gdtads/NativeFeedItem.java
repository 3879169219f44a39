// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package gdtads;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeFeedItem {
    public boolean rendered;
    public Object eventListener;
    public NativeUnifiedADData adData;
}
