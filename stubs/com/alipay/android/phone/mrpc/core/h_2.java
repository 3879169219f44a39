// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.android.phone.mrpc.core;

import android.content.Context;

/**
 * The RPC service factory. There is no pay gateway here, so no service is made.
 */
public class h_2 {
    public final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    public <T> T a(Class<T> service, ab params) {
        return null;
    }
}
