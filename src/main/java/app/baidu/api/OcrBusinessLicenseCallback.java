package app.baidu.api;

import stark.common.apis.OcrListener;
import stark.common.apis.baidu.bean.BdAiOcrBusinessLicenseRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * 百度OCR营业执照识别回调.
 */
public final class OcrBusinessLicenseCallback implements BaseApi.IObserverCallback {

    public final OcrListener target;

    public OcrBusinessLicenseCallback(final OcrListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object obj) {
        // The cast runs even on failure, so obj must be null or this result type.
        final BdAiOcrBusinessLicenseRet ret = (BdAiOcrBusinessLicenseRet) obj;
        final OcrListener listener = this.target;

        if (!success) {
            listener.onResult(false, msg, null);
            return;
        }

        // No error-message check is made here, so a successful call always reports success to the
        // listener.
        listener.onResult(true, msg, ret);
    }
}
