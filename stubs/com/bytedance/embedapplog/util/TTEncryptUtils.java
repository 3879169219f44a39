// Stand-in for a renamed internal of the ByteDance app log SDK (its request encryption): only what the glue code calls.
package com.bytedance.embedapplog.util;

/**
 * The app log's body encryption. Its native part is not here, so there is no encrypted body and
 * callers send the plain one.
 */
public final class TTEncryptUtils {
    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
