// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class BuilderUtils {
    public static void append(Object a0, StringBuilder a1) {
    }
}
