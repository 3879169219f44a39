// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ImageFormats {
    public static int classify(Object a0) {
        return 0;
    }
}
