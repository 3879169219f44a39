// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class XmlEventNames {
    public static String nameOf(int a0) {
        return null;
    }
}
