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
