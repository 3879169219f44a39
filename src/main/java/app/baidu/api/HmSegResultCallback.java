/*
 * Adapts a Retrofit observer result into a single BdHumanSegListener call, separating three
 * outcomes: transport failure, a delivered body whose error_msg is set, and a clean body.
 */
package app.baidu.api;

import android.text.TextUtils;

import stark.common.apis.BdHumanSegListener;
import stark.common.apis.baidu.bean.BdAiBaseRet;
import stark.common.apis.baidu.bean.BdAiHmSegRet;
import stark.common.basic.retrofit.BaseApi;

/**
 * 百度人像分割结果回调.
 */
public final class HmSegResultCallback implements BaseApi.IObserverCallback {

    public final BdHumanSegListener target;

    public HmSegResultCallback(final BdHumanSegListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object result) {
        // result is cast before success is checked, so on failure it must still be null or a
        // BdAiHmSegRet.
        final BdAiBaseRet hmSegRet = (BdAiHmSegRet) result;
        if (!success) {
            // On transport failure only the observer's message is passed on, with no body.
            target.onResult(false, msg, null);
            return;
        }

        // A delivered body can still carry a Baidu error, so it is reported as a failure with
        // error_msg replacing msg, and the body is still handed over for the caller to inspect.
        if (!TextUtils.isEmpty(hmSegRet.getError_msg())) {
            target.onResult(false, hmSegRet.getError_msg(), hmSegRet);
            return;
        }

        target.onResult(true, msg, hmSegRet);
    }
}
