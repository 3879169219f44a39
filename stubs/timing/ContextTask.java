// Stand-in for a renamed internal of the Pangle SDK (a network-info read): only what the glue code calls.
package timing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Callable;

/**
 * Reads the active network of the context.
 */
public class ContextTask implements Callable<NetworkInfo> {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }

    @Override
    public NetworkInfo call() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
