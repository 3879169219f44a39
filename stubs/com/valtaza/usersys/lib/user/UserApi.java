// Stand-in for the sign-in service: only what the app's code calls; it signs nobody in.
package com.valtaza.usersys.lib.user;

import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersys.lib.user.bean.User;

import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * The user's account on the app server. No sign-in service is reachable, so no user is signed in:
 * every request answers code -1 with the reason and no data.
 */
public class UserApi {

    /**
     * Code of a request that the service did not serve.
     */
    public static final int CODE_FAILED = -1;
    public static final String MSG_NOT_SIGNED_IN = "Not signed in";
    public static final String MSG_NO_SERVICE = "The sign-in service is not available";

    /**
     * The signed-in user; there is never one.
     */
    private User mUser;

    /**
     * Fetches the signed-in user's details; the callback, when there is one, gets the user.
     */
    public void getUserInfo(LifecycleOwner owner, INewReqRetCallback<? super User> callback) {
        if (callback != null) {
            callback.onResult(CODE_FAILED, MSG_NOT_SIGNED_IN, mUser);
        }
    }

    /**
     * Deletes the signed-in user's account; the callback gets whether it was deleted.
     */
    public void delAccount(LifecycleOwner owner, INewReqRetCallback<? super Boolean> callback) {
        if (callback != null) {
            callback.onResult(CODE_FAILED, MSG_NOT_SIGNED_IN, false);
        }
    }

    /**
     * Asks for a sign-in code for the phone number; the callback gets whether it was sent.
     */
    public void getPhoneCode(LifecycleOwner owner, String phone, INewReqRetCallback<? super Boolean> callback) {
        callback.onResult(CODE_FAILED, MSG_NO_SERVICE, false);
    }

    /**
     * Signs in with the phone number and its code; the callback gets the signed-in user.
     */
    public void loginByPhone(LifecycleOwner owner, String phone, String code,
                             INewReqRetCallback<? super User> callback) {
        callback.onResult(CODE_FAILED, MSG_NO_SERVICE, null);
    }

    /**
     * Signs the user out on this device.
     */
    public void logout() {
        mUser = null;
    }
}
