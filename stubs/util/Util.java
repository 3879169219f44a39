// Stand-in for a renamed internal of okhttp (its utilities): only what the glue code calls.
package util;

import java.io.Closeable;
import java.net.Socket;

public final class Util {
    public static void closeQuietly(Socket socket) {
        closeQuietly((Closeable) socket);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Every Exception from close() is swallowed here, RuntimeException included,
                // whereas okhttp's closeQuietly rethrows a RuntimeException and ignores only
                // checked exceptions.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
