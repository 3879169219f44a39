// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class Checksum {
    public static int compute(int a0, byte[] a1) {
        return 0;
    }
}
