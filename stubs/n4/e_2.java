// Stand-in for a missing part of the document engine: only what its callers use.
package n4;

public class e_2 {
    public static String d(String a0) {
        return null;
    }
}
