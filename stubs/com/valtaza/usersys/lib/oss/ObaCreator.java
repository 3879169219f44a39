// Stand-in for the sign-in service's object storage access: its clients get no credentials, since nobody is signed in.
package com.valtaza.usersys.lib.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the object storage clients of the user's buckets and keeps one accessor per bucket.
 */
public class ObaCreator {

    private final Context mContext;
    private final Map<String, OssBucketAccessor> mAccessors = new HashMap<>();

    public ObaCreator(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * A client for the bucket's end point. Its credentials are the signed-in user's temporary
     * token, which the sign-in service gives; without a signed-in user every request fails.
     */
    public static OSSClient createOssClient(ObaCreator creator, String endPoint) {
        return new OSSClient(creator.mContext, endPoint, new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() throws ClientException {
                throw new ClientException("Not signed in");
            }
        });
    }

    /**
     * Keeps the accessor for its bucket, in place of an earlier one.
     */
    public static void putAccessor(ObaCreator creator, OssBucketAccessor accessor) {
        synchronized (creator.mAccessors) {
            creator.mAccessors.put(accessor.bucketName, accessor);
        }
    }
}
