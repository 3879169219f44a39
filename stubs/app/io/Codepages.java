// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Codepages {
    public static Object forId(int a0) {
        return null;
    }
}
