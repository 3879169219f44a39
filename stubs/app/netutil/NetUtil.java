// Stand-in for a renamed internal of okhttp (its Util): only what the glue code calls.
package app.netutil;

import java.io.Closeable;

public final class NetUtil {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // All exceptions are swallowed here, while okhttp rethrows a RuntimeException.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
