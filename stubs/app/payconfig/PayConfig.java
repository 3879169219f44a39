// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.payconfig;

public final class PayConfig {
    private static final PayConfig INSTANCE = new PayConfig();
    public boolean fallbackEnabled;

    public static PayConfig getInstance() {
        return INSTANCE;
    }
}
