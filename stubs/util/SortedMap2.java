// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SortedMap2 {
    public void removeAt(int a0) {
    }

    public java.util.ArrayList values() {
        return null;
    }
}
