// Stand-in for the GDT mediation adapter ad SDK: only what the app's code calls; shows no ad.
package mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

public class NativeAdBridge extends MediationBaseAdBridge {
    public void notifyOnClickAd() {
        notifyEvent(1009);
    }

    public void notifyOnShowAd() {
        notifyEvent(1008);
    }

    private void notifyEvent(int code) {
        if (mGMAd != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, code);
            params.put(-99999985, Void.class);
            mGMAd.apply(params);
        }
    }
}
