// Stand-in for the sign-in service's object storage client: only what the app's code calls.
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.oss.OssBucketAccessor;

/**
 * The signed-in user's object storage: the accessor of the user's bucket, once the app server has
 * said where the bucket is.
 */
public class UserOssClient {

    private OssBucketAccessor mAccessor;

    /**
     * Keeps the accessor of the user's bucket (null when the bucket is not known); callback, the
     * request that waited for it, is told nothing by this stand-in.
     */
    public static void deliverAccessor(UserOssClient client, Object callback, OssBucketAccessor accessor) {
        client.mAccessor = accessor;
    }
}
