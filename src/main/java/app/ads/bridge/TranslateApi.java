package app.ads.bridge;

import androidx.lifecycle.LifecycleOwner;

import requests.RetCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * A translation service: the text in fromLan is translated to toLan and the result comes back
 * through the callback while the owner is alive.
 */
public interface TranslateApi {
    void translate(LifecycleOwner owner, String fromText, LanCode fromLan, LanCode toLan, RetCallback<TranslateRet> callback);
}
