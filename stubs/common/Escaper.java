// Stand-in for a missing part of the document engine: only what its callers use.
package common;

public class Escaper {
    public static String escape(String a0, boolean a1) {
        return null;
    }
}
