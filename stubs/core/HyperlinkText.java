// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class HyperlinkText {
    public static String getAddress(String a0) {
        return null;
    }

    public static String getSubAddress(String a0) {
        return null;
    }
}
