/*
 * Wraps a translation callback so that a successful result is stored before it is passed through.
 */
package app.ads.bridge;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;

import requests.RetCallback;
import stark.common.other.bean.TranslateRet;

/**
 * Keeps a fresh translation in SharedPreferences under the MD5 key of its text and languages, so
 * translateCached can answer the same request again without the service, then passes the result
 * on to the caller's callback.
 */
public final class TranslateCacheCallback implements RetCallback<TranslateRet> {
    /**
     * The preference key that the JSON form of the result is saved under.
     */
    public final String cacheKey;
    public final RetCallback<? super TranslateRet> callback;
    public final int kind;

    public TranslateCacheCallback(String cacheKey, RetCallback<? super TranslateRet> callback, int kind) {
        this.cacheKey = cacheKey;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean success, String msg, TranslateRet data) {
        // Only a result with text is stored; failures are asked for again next time.
        if (success && data != null && !TextUtils.isEmpty(data.getResult())) {
            // The result is stored as Gson JSON, so a later read must parse it back into a
            // TranslateRet.
            SPStaticUtils.put(cacheKey, GsonUtils.toJson(data));
        }
        // The caller hears of every outcome, whether stored or not, with the same three arguments.
        callback.onResult(success, msg, data);
    }
}
