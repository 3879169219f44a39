/*
 * Sends one translation request per call. It reads the app id and secret key, signs the text with
 * a time-based salt, and posts through the given BaseApi's service. A service-side error code
 * becomes a failed callback, and anything else is passed on unchanged.
 */
package stark.common.other.baidu.translate;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import stark.common.basic.retrofit.BaseApi;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * Translates text through the Baidu translation service of the API it is given, whose service
 * object is a {@link BdTranslateService}. The app id and secret key are settings: the system
 * properties {@code bd.translate.appId} and {@code bd.translate.secretKey}.
 */
public class BdTranslateApiHelper {

    private final BaseApi mApi;

    public BdTranslateApiHelper(BaseApi api) {
        mApi = api;
    }

    /**
     * Translates the text from one language to another; the callback gets the reply, or the
     * reason of a failure (a request error or the service's error message) and null.
     */
    public void translate(LifecycleOwner owner, String text, LanCode from, LanCode to,
                          IReqRetCallback<TranslateRet> callback) {
        // Both settings are read on every call, so a changed property applies to the next
        // translation. An unset property falls back to the literal default.
        String appId = System.getProperty("bd.translate.appId", "BD_TRANSLATE_APP_ID");
        String secretKey = System.getProperty("bd.translate.secretKey", "BD_TRANSLATE_SECRET_KEY");
        // The salt is the current time in milliseconds, so two calls for the same text in the same
        // millisecond carry identical salt and sign.
        String salt = String.valueOf(System.currentTimeMillis());
        // The hash covers the raw text before form encoding. For example, appId "1", text "hi",
        // salt "5" and key "k" hash the string "1hi5k".
        String sign = MD5Utils.strToMd5By32(appId + text + salt + secretKey);
        BaseApi.handleObservable(owner, ((BdTranslateService) mApi.getApiService())
                        .translate(text, from.getCode(), to.getCode(), appId, salt, sign),
                (success, msg, ret) -> {
                    // 52000 is the service's code for success.
                    if (ret != null && !TextUtils.isEmpty(ret.error_code) && !"52000".equals(ret.error_code)) {
                        callback.onResult(false, ret.error_msg, null);
                        return;
                    }
                    callback.onResult(success, msg, ret);
                });
    }
}
