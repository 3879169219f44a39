package app.baidu.api;

import stark.common.apis.OcrListener;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * 百度图像识别结果回调.
 */
public final class ImgRecogPassCallback implements BaseApi.IObserverCallback {

    public final OcrListener target;

    public ImgRecogPassCallback(final OcrListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object result) {
        // The cast runs even on failure, so result must be null or a BdAiImgRet.
        final BdAiImgRet ret = (BdAiImgRet) result;

        if (!success) {
            target.onResult(false, msg, null);
            return;
        }

        // Unlike the other image callbacks, the error message is not checked, so a successful call
        // always reports success.
        target.onResult(true, msg, ret);
    }
}
