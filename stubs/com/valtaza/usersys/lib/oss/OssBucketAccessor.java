// Stand-in for the sign-in service's object storage access: only what the app's code calls.
package com.valtaza.usersys.lib.oss;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * Access to one object-storage bucket: the client for its end point, the bucket's name and the
 * domain its objects are served from.
 */
public class OssBucketAccessor {
    public final OSSClient client;
    public final String bucketName;
    public final String bucketDomain;

    public OssBucketAccessor(OSSClient client, String bucketName, String bucketDomain) {
        this.client = client;
        this.bucketName = bucketName;
        this.bucketDomain = bucketDomain;
    }
}
