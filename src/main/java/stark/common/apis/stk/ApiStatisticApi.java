/*
 * Keeps three running counters per key type in the device preferences store named ApiStatistic.
 * All callers go through one shared instance, made the first time it is asked for.
 */
package stark.common.apis.stk;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;

import stark.common.basic.retrofit.IReqRetCallback;

/**
 * Counts the calls of the services, by key type: how many succeeded, failed, and the units they
 * used, kept on the device.
 */
public class ApiStatisticApi {

    private static ApiStatisticApi sInstance;

    private final SPUtils mSp = SPUtils.getInstance("ApiStatistic");

    public static synchronized ApiStatisticApi instance() {
        if (sInstance == null) {
            sInstance = new ApiStatisticApi();
        }
        return sInstance;
    }

    /**
     * Counts one call of the key type's service; the callback, when there is one, gets true.
     */
    public void apiCall(LifecycleOwner owner, KeyType keyType, boolean success, int units,
                        IReqRetCallback<Boolean> callback) {
        // A successful call of BD_SSG_MC with 3 units raises BD_SSG_MC_success by 1 and
        // BD_SSG_MC_units by 3; each counter starts at 0.
        String countKey = keyType.name() + (success ? "_success" : "_fail");
        mSp.put(countKey, mSp.getInt(countKey, 0) + 1);
        mSp.put(keyType.name() + "_units", mSp.getInt(keyType.name() + "_units", 0) + units);
        if (callback != null) {
            // The callback always gets true, whatever the outcome of the call being counted.
            callback.onResult(true, "", true);
        }
    }
}
