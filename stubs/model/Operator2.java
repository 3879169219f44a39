// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Operator2 {
    public static <T> T resolve(int a0, boolean a1) {
        return null;
    }
}
