// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class RelTypes {
    public static String get(int a0, int a1) {
        return null;
    }
}
