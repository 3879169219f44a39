// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package mediation;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * The mediation bridge of a GDT banner (the name is the decompiler's).
 */
public class ColorSizeSeekListener extends MediationBaseAdBridge {
    public boolean callbackFired;
    public UnifiedBannerView bannerView;
    public Loader loader;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public static class Loader {
        public MediationLoader mediationLoader;
    }

    public interface MediationLoader {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(MediationBaseAdBridge bridge, Object ad);

        void notifyAdFailed(int code, String message);
    }
}
