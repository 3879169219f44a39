/*
 * Adapts an observer result into the new-request callback. On success it forwards the server
 * return's code, message and data list; on failure it reports code -1 with the observer's message
 * and a null list. With a null callback the result is dropped.
 */
package app.callback;

import java.util.List;

import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

public final class ResultCallbackAdapter implements BaseApi.IObserverCallback {
    public final INewReqRetCallback callback;

    public ResultCallbackAdapter(INewReqRetCallback callback) {
        this.callback = callback;
    }

    @Override // stark.common.basic.retrofit.BaseApi.IObserverCallback
    public final void onResult(boolean success, String message, Object result) {
        AppServerBaseApiRet ret = (AppServerBaseApiRet) result;
        if (callback != null) {
            if (success) {
                callback.onResult(ret.code, ret.message, (List) ret.data);
                return;
            }
            callback.onResult(-1, message, (List) null);
        }
    }
}
