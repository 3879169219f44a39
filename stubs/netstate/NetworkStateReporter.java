// Stand-in for a renamed internal of the ByteDance APM SDK (its network state report): only what the glue code calls.
package netstate;

import android.content.Context;

public final class NetworkStateReporter {
    public Context context;

    /** Reports the network state to the APM service, which is not here. */
    public void onNetworkState(boolean available) {
    }
}
