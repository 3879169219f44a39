// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.pay;

public interface ResultCallback {
    void onResult(String result);
}
