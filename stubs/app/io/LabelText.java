// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LabelText {
    public static String normalize(Object a0) {
        return null;
    }
}
