// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.sdk.app;

/**
 * The pay SDK's auth task. It never signs anything in: a() only marks it finished.
 */
public class AuthTask {
    public boolean finished;

    public static void a(AuthTask task) {
        task.finished = true;
    }
}
