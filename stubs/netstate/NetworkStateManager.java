// Stand-in for a renamed internal of the ByteDance APM SDK (its network state): only what the glue code calls.
package netstate;

public final class NetworkStateManager {
    private static final NetworkStateManager INSTANCE = new NetworkStateManager();

    public static NetworkStateManager getInstance() {
        return INSTANCE;
    }
}
