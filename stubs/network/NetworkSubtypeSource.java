// Stand-in for a renamed internal of the Pangle SDK (its network type enum, as R8 left it): only what the glue code calls.
package network;

/**
 * The network type codes 1 to count, in order.
 */
public final class NetworkSubtypeSource {
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    public static int[] ordinals(int count) {
        return values(count);
    }
}
