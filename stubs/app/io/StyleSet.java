// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StyleSet {
    public static void setObject(java.util.HashMap a0, String a1, java.util.ArrayList a2) {
    }
}
