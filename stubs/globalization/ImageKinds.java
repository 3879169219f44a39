// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class ImageKinds {
    public static int kindOf(Object a0) {
        return 0;
    }
}
