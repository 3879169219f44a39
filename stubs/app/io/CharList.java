// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharList {
    public char charAt(int a0) {
        return 0;
    }

    public char[] chars;

    public void ensureCapacity(int a0) {
    }

    public int length;
}
