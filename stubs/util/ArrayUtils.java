// Stand-in for a renamed internal of Bouncy Castle (its Arrays): only what the glue code calls.
package util;

public final class ArrayUtils {
    /**
     * A copy of the outer array and of every inner array; null stays null.
     */
    public static byte[][] cloneArray(byte[][] data) {
        if (data == null) {
            return null;
        }
        byte[][] copy = new byte[data.length][];
        for (int i = 0; i < data.length; i++) {
            copy[i] = data[i] == null ? null : data[i].clone();
        }
        return copy;
    }
}
