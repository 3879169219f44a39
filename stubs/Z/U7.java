// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class U7 {
    public static <T> T o(String a0) {
        return null;
    }
}
