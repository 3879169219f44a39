// Stand-in for a renamed internal of the Pangle SDK (its network type enum, as R8 left it): only what the glue code calls.
package app.network;

public final class NetworkSubtypeSource {
    /**
     * The ordinal of a network type code (1 to 6).
     */
    public static int ordinalOf(int code) {
        return code - 1;
    }
}
