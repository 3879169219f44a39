// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CommonOps {
    public static Bounds2 packFloats(int a0, int a1) {
        return null;
    }

    public static void putEntry(java.util.HashMap a0, document.model.Row a1, document.model.LayoutRebuilder a2) {
    }

    public static void removeEntry(Object a0, Object a1) {
    }

    public static void requireArgument(document.model.CursorStep.PositionValue a0, String a1) {
    }

    public static Object unpackHigh(long a0) {
        return null;
    }
}
