// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class StreamLimits {
    public static int findLimit(java.io.InputStream a0) {
        return 0;
    }
}
