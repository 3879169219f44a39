// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeTypes {
    public static boolean isComposite(Object a0) {
        return false;
    }

    public static boolean isInline(Object a0) {
        return false;
    }

    public static boolean isRangeEnd(int a0) {
        return false;
    }

    public static boolean isSkippable(int a0) {
        return false;
    }
}
