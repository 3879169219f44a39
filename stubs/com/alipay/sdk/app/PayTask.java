// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.sdk.app;

/**
 * The pay SDK's pay task. Nothing is paid here; the loading view is only ever dismissed.
 */
public class PayTask {
    public void dismissLoading() {
    }
}
