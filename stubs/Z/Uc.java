// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Uc {
    public static float u(Object a0, int a1, int a2, int a3, float a4) {
        return 0;
    }
}
