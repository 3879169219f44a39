// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class ImageTypes {
    public static int fromExtension(Object a0) {
        return 0;
    }
}
