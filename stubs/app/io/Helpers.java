// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Helpers {
    public static document.model.ListLabel.FormatValue format(String a0, Object a1) {
        return null;
    }

    public static int swapInt(Object a0) {
        return 0;
    }

    public static int swapShort(short a0) {
        return 0;
    }
}
