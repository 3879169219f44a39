/*
 * Forwards native-ad click and show callbacks to the owning bridge's mGMAd as event codes packed
 * into a SparseArray. The download-tips dialog callbacks do nothing here.
 */
package ads.interaction;

import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeAdListener implements KsNativeAd.AdInteractionListener {
    /**
     * owner is later assigned to a MediationBaseAdBridge variable, so it is a bridge and holds the
     * mGMAd that receives events.
     */
    public final SaveTextDelayTask owner;

    public NativeAdListener(SaveTextDelayTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdClicked(View view, KsNativeAd adData) {
        MediationBaseAdBridge bridge = this.owner;
        // With no mediation ad attached, the click is dropped and nothing is reported.
        if (bridge.mGMAd != null) {
            // report the click event (1009) to the mediation ad
            SparseArray<Object> array = new SparseArray<>();
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(1009, array, -99999987, -99999985,
                    Void.class);
            // The array goes to mGMAd only after n has been called with it.
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public final void onAdShow(KsNativeAd adData) {
        MediationBaseAdBridge bridge = this.owner;
        // Same guard as for clicks: a show event without mGMAd is not forwarded.
        if (bridge.mGMAd != null) {
            // report the show event (1008) to the mediation ad
            SparseArray<Object> array = new SparseArray<>();
            com.bytedance.sdk.openadsdk.core.component.reward.view.lp.a_2.n(1008, array, -99999987, -99999985,
                    Void.class);
            bridge.mGMAd.apply(array);
        }
    }

    @Override
    public final void onDownloadTipsDialogShow() {

    }

    @Override
    public final void onDownloadTipsDialogDismiss() {

    }

    @Override
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
        // The given click listener is never called, and false is returned to the caller.
        return false;
    }
}
