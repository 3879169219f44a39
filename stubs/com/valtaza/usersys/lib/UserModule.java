// Stand-in for the sign-in service: only what the app's code calls; nobody is ever signed in.
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.user.UserApi;

/**
 * The user system's entry: its user API.
 */
public class UserModule {

    private static UserApi sUserApi;

    public static synchronized UserApi userApi() {
        if (sUserApi == null) {
            sUserApi = new UserApi();
        }
        return sUserApi;
    }
}
