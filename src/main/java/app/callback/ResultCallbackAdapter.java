package app.callback;

import java.util.List;

import stark.common.basic.appserver.AppServerBaseApiRet;
import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * Passes server results to an optional callback; with no callback the result is dropped.
 */
public final class ResultCallbackAdapter implements BaseApi.IObserverCallback {
    public final INewReqRetCallback callback;

    public ResultCallbackAdapter(INewReqRetCallback iNewReqRetCallback) {
        this.callback = iNewReqRetCallback;
    }

    @Override // stark.common.basic.retrofit.BaseApi.IObserverCallback
    public final void onResult(boolean z, String str, Object obj) {
        AppServerBaseApiRet appServerBaseApiRet = (AppServerBaseApiRet) obj;
        INewReqRetCallback iNewReqRetCallback = this.callback;
        if (iNewReqRetCallback != null) {
            // Success forwards the server's code, message and data as a list; failure forwards
            // code -1, the failure message and a null list.
            if (z) {
                Object obj2 = appServerBaseApiRet.data;
                iNewReqRetCallback.onResult(appServerBaseApiRet.code, appServerBaseApiRet.message, (List) obj2);
                return;
            }
            iNewReqRetCallback.onResult(-1, str, (List) null);
        }
    }
}
