/*
 * Closes resources without throwing.
 */
package app.crypto;

import java.io.Closeable;

/**
 * Closing streams without the checked exception.
 */
public final class StreamUtils {
    /**
     * Closes the stream, if any, and ignores a failure to close.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // Any exception from close, checked or not, is swallowed, so the caller cannot
                // tell that the close failed.
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
