// Stand-in for a missing part of the document engine: only what its callers use.
package alignment;

public class VerticalAlignment {
    public static int parse(int a0, String a1) {
        return 0;
    }
}
