// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.pay;

/**
 * A pay call and the state of its cashier screen.
 */
public class PayTask {
    public final BizContext bizContext = new BizContext();

    public static class BizContext {
        public boolean activityCreated;
        public boolean failureHandled;
    }
}
