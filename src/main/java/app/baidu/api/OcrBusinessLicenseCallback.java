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
    public final void onResult(final boolean success, final String msg, final Object result) {
        // The cast runs even on failure, so result must be null or this result type.
        final BdAiOcrBusinessLicenseRet ret = (BdAiOcrBusinessLicenseRet) result;

        if (!success) {
            target.onResult(false, msg, null);
            return;
        }

        // No error-message check is made here, so a successful call always reports success to the
        // listener.
        target.onResult(true, msg, ret);
    }
}
