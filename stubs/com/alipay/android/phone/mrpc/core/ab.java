// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.android.phone.mrpc.core;

/**
 * The RPC parameters: the gateway to call.
 */
public class ab {
    public String gateway;

    public void a(String gateway) {
        this.gateway = gateway;
    }
}
