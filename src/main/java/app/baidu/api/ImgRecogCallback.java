/*
 * Turns a Retrofit observer result into one ImgRecogListener call, distinguishing transport
 * failure, a body that reports error_msg, and a successful body.
 */
package app.baidu.api;

import android.text.TextUtils;

import stark.common.apis.baidu.bean.BdAiBaseRet;
import stark.common.apis.baidu.bean.BdAiImgRet;
import stark.common.apis.imgrecog.baidu.ImgRecogListener;
import stark.common.basic.retrofit.BaseApi;

/**
 * 百度图片识别结果回调.
 */
public final class ImgRecogCallback implements BaseApi.IObserverCallback {

    public final ImgRecogListener target;

    public ImgRecogCallback(final ImgRecogListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object result) {
        // The cast runs before the success check, so result must be null or a BdAiImgRet even on
        // failure.
        final BdAiBaseRet ret = (BdAiImgRet) result;
        if (!success) {
            // On transport failure the listener gets the observer's message and no body.
            target.onResult(false, msg, null);
            return;
        }

        // A non-empty error_msg marks a failure even though the request went through, and that
        // message replaces msg while the body is still passed on.
        if (!TextUtils.isEmpty(ret.getError_msg())) {
            target.onResult(false, ret.getError_msg(), ret);
            return;
        }

        target.onResult(true, msg, ret);
    }
}
