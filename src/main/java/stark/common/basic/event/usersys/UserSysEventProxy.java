/*
 * Gates paid actions first behind a free-use counter per key, kept in private preferences, and
 * then behind the billing service. The caller's action goes in the callback, which runs only when
 * the action is allowed.
 */
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import billing.BillingService;

/**
 * The app's door to the user system: paid actions, with a number of free uses, go through here.
 */
public class UserSysEventProxy {

    /**
     * The preferences file that holds one use count per action key.
     */
    private static final String SP_NAME = "stk_free_num";

    private static UserSysEventProxy sInstance;

    public static synchronized UserSysEventProxy getInstance() {
        if (sInstance == null) {
            sInstance = new UserSysEventProxy();
        }
        return sInstance;
    }

    /**
     * Runs a paid action: the first freeNum uses of the key are free and run the callback at once;
     * each of them is counted. After that the action asks for payment (see {@link #payEvent}).
     */
    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeNum, IPayEventCallback callback) {
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int used = sp.getInt(key, 0);
        // With freeNum 3, the calls at counts 0, 1 and 2 are free and the fourth pays. A freeNum
        // of 0 or less always pays.
        if (used < freeNum) {
            // The use is counted before the callback runs, and the count never goes past freeNum
            // because paid calls skip this write; apply saves it in the background.
            sp.edit().putInt(key, used + 1).apply();
            callback.onPayOk(true);
            return;
        }
        payEvent(activity, callback);
    }

    /**
     * Asks the billing service for payment; the callback runs only when it is paid.
     */
    public void payEvent(Activity activity, IPayEventCallback callback) {
        // Only a paid result calls back, so a declined payment leaves the caller with no answer.
        BillingService.requestPay(activity, paid -> {
            if (paid) {
                callback.onPayOk(true);
            }
        });
    }

    /**
     * The template of the user-system screens, as the ordinal of its UsuTemplateType: the first.
     */
    public int getUsuTemplateType() {
        // Always the first template; no other is ever chosen here.
        return 0;
    }
}
