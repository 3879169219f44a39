package app.baidu.api;

import stark.common.apis.OcrListener;
import stark.common.apis.baidu.bean.BdAiOcrIdCardRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * 百度OCR身份证识别回调.
 */
public final class OcrIdCardCallback implements BaseApi.IObserverCallback {

    public final OcrListener target;

    public OcrIdCardCallback(final OcrListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object result) {
        // The cast runs even on failure, so result must be null or this result type.
        final BdAiOcrIdCardRet ret = (BdAiOcrIdCardRet) result;

        if (!success) {
            target.onResult(false, msg, null);
            return;
        }

        // No error-message check is made here, so a successful call always reports success.
        target.onResult(true, msg, ret);
    }
}
