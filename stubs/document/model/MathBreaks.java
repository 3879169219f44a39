// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathBreaks {
    public static boolean readBreak(ElementCursor a0) {
        return false;
    }
}
