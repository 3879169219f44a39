// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class NumberText {
    public static <T> T format(double a0, int a1) {
        return null;
    }
}
