// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodeMapper {
    public static int getOrDefault(IntMap a0, int a1, int a2) {
        return a2;
    }
}
