/*
 * Forwards a BdAiSpeechRet observer result to an ActionDispatcher; unlike the recognition
 * callbacks here it never inspects error_msg, so any delivered body counts as success.
 */
package app.baidu.api;

import document.model.ActionDispatcher;

import stark.common.apis.baidu.bean.BdAiSpeechRet;
import stark.common.basic.retrofit.BaseApi;

public final class SpeechCallback implements BaseApi.IObserverCallback {

    public final ActionDispatcher target;

    public SpeechCallback(final ActionDispatcher target) {
        this.target = target;
    }

    @Override
    public final void onResult(final boolean success, final String msg, final Object result) {
        // The cast runs even on failure, so result must be null or a BdAiSpeechRet.
        final BdAiSpeechRet ret = (BdAiSpeechRet) result;

        if (!success) {
            // On failure the dispatcher gets the message and a null result.
            target.onResult(false, msg, null);
            return;
        }

        target.onResult(true, msg, ret);
    }
}
