// Stand-in for the sign-in service's object storage client: only what the app's code calls.
package com.valtaza.usersys.lib;

import com.valtaza.usersys.lib.oss.OssBucketAccessor;

/**
 * The signed-in user's object storage: the accessor of the user's bucket, once the app server has
 * said where the bucket is.
 */
public class UserOssClient {

    /**
     * Waits for the accessor of the user's bucket.
     */
    public interface IAccessorCallback {

        /**
         * The accessor, or null when the bucket is not known.
         */
        void onAccessor(OssBucketAccessor accessor);
    }

    private OssBucketAccessor mAccessor;

    /**
     * The accessor of the user's bucket, or null while there is none.
     */
    public OssBucketAccessor getAccessor() {
        return mAccessor;
    }

    /**
     * Keeps the accessor (null when the bucket is not known) and hands it to the request that
     * waited for it, when that is an IAccessorCallback.
     */
    public static void deliverAccessor(UserOssClient client, Object callback, OssBucketAccessor accessor) {
        client.mAccessor = accessor;
        if (callback instanceof IAccessorCallback) {
            ((IAccessorCallback) callback).onAccessor(accessor);
        }
    }
}
