// Stand-in for a renamed internal of the ByteDance APM SDK (its network state report): only what the glue code calls.
package netstate;

import android.content.Context;

public final class NetworkStateReporter {
    public Context context;

    public void onNetworkState(boolean available) {
        NetworkStateManager.getInstance().networkAvailable = available;
    }
}
