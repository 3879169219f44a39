// Stand-in for a missing part of the document engine: only what its callers use.
package network;

public class NetworkSubtypeSource {
    public static class Ordinals {
        public int length;
    }

    public static network.NetworkSubtypeSource.Ordinals ordinals(int a0) {
        return null;
    }
}
