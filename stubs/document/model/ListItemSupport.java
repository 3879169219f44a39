// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListItemSupport {
    public static Object applyHeaderFlag(ParseContext2 a0, ShapeNode2 a1, ListDescriptor a2, boolean a3) {
        return null;
    }

    public static void applyStyle(ParseContext2 a0, Object a1, Object a2) {
    }
}
