// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LocaleCodes {
    public static String getLcid(Object a0, boolean a1) {
        return null;
    }
}
