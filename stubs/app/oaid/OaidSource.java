// Stand-in for the Alipay device-id SDK: only what the glue code calls; reads no id.
package app.oaid;

import android.content.Context;

/**
 * The device identity the pay SDK signs requests with; no id is read here.
 */
public final class OaidSource {
    private static final OaidSource INSTANCE = new OaidSource();
    public Context context;

    public static OaidSource getInstance() {
        return INSTANCE;
    }

    public String getOaid() {
        return null;
    }
}
