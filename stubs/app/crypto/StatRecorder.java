// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package app.crypto;

import android.util.Log;

import app.pay.PayTask;

/**
 * The pay SDK's event log.
 */
public final class StatRecorder {
    public static void record(PayTask.BizContext context, String type, String name, String value) {
        Log.d("StatRecorder", type + "/" + name + " " + value);
    }
}
