// Stand-in for the sign-in service's object storage data: only what the app's code uses.
package com.valtaza.usersys.lib.oss.bean;

import stark.common.basic.bean.BaseBean;

/**
 * Where a user's object-storage bucket is, as the app server gives it.
 */
public class BucketInfo extends BaseBean {
    public String endPoint;
    public String bucketName;
    public String bucketDomain;
}
