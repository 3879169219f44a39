/*
 * Gives the speech service its keys per key type. They come from the ones applied before or from
 * system properties, are applied through BaseApiWithKey, and are handed to an optional callback.
 */
package stark.common.apis;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.KeyType;
import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Speech recognition through the Baidu short speech recognition, with its keys.
 */
public class SpeechApi extends BaseApiWithKey {

    /**
     * The service's error numbers for too many requests a second (3304) and a used-up daily limit
     * (3305).
     */
    public boolean isReqLimitReached(int errNo) {
        return errNo == 3304 || errNo == 3305;
    }

    /**
     * Gets the keys of the key type and applies them: those applied before, unless refresh, else
     * the ones set for it, in the system properties {@code km.<key type>.apiKey} and
     * {@code km.<key type>.secretKey}. The callback, when there is one, gets them.
     */
    public void getKeyInfo(LifecycleOwner owner, KeyType keyType, boolean refresh, IReqRetCallback<KmKeyInfo> callback) {
        // With refresh true, the applied keys are skipped, then new ones are read and applied in
        // their place.
        KmKeyInfo keyInfo = refresh ? null : getAppliedKeyInfo(keyType);
        if (keyInfo == null) {
            keyInfo = new KmKeyInfo();
            // Property names use the enum constant's name, as in km.<NAME>.apiKey; a property that
            // is not set gives the fixed fallback text.
            keyInfo.apiKey = System.getProperty("km." + keyType.name() + ".apiKey", "KM_API_KEY");
            keyInfo.secretKey = System.getProperty("km." + keyType.name() + ".secretKey", "KM_SECRET_KEY");
            // Once applied, the next call without refresh returns this same object.
            applyKeyInfo(this, keyType, keyInfo);
        }
        if (callback != null) {
            // Every call that gets here reports success with an empty message; a null callback
            // just skips the report.
            callback.onResult(true, "", keyInfo);
        }
    }
}
