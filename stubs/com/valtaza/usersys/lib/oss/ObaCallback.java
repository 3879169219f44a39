// Stand-in for the sign-in service's object storage access: only what the app's code calls.
package com.valtaza.usersys.lib.oss;

/**
 * Result of one object upload or deletion in the user's bucket.
 */
public interface ObaCallback {

    /**
     * The object with this key was stored or deleted.
     */
    void onSuccess(String objectKey);

    void onFail();

    /**
     * How far an upload has got, from 0 to 100.
     */
    void onProgress(int progress);
}
