// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RangeReaders {
    public static void readCustomXmlChangeStart(ElementContext a0) {
    }

    public static void readCustomXmlMoveStart(ElementContext a0) {
    }

    public static void readMoveEnd(ElementContext a0, boolean a1) {
    }

    public static void readMoveStart(ElementContext a0, boolean a1) {
    }
}
