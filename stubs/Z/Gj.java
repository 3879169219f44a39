// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Gj {
    public static int b(char a0) {
        return 0;
    }
}
