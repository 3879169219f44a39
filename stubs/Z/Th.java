// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Th {
    public static Th O2(String a0) {
        return null;
    }

    public static String P2(Object a0, n3_2 a1) {
        return null;
    }
}
