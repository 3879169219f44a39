/*
 * Builds fixed-length big-endian byte arrays from numbers, and holds a warning-level logging
 * helper.
 */
package app.crypto;

import android.util.Log;

import app.report.ReportContext;

/**
 * Big-endian byte forms of numbers.
 */
public final class ByteConverter {
    /**
     * Logs an event of the security SDK: its type, name and value.
     */
    public static void logEvent(ReportContext context, String type, String name, String value) {
        Log.w("ByteConverter", type + "/" + name + ": " + value);
    }

    public static byte[] toBytes(int value) {
        // An int always fits in four bytes.
        return toBytes(4, value);
    }

    /**
     * The value in length bytes, most significant first; higher bytes of a long value are cut.
     */
    public static byte[] toBytes(int length, long value) {
        byte[] out = new byte[length];
        for (int i = length - 1; i >= 0; i--) {
            // The cast keeps only the lowest byte, and filling from the last index puts the most
            // significant byte first, so 258 in 4 bytes gives 0, 0, 1, 2.
            out[i] = (byte) value;
            // Each pass shifts the next byte into the low position, and bytes past length are
            // never written.
            value >>>= 8;
        }
        return out;
    }
}
