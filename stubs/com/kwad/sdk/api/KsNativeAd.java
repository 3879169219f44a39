// Stand-in for the Kuaishou ad SDK: only what the app's code calls; shows no ad.
package com.kwad.sdk.api;

import android.content.DialogInterface;
import android.view.View;

public interface KsNativeAd {
    void setVideoPlayListener(Object listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
