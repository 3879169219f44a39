// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PdfEncoder {
    public static Node3 findLineStart(Node3 a0, Object a1, boolean a2, boolean a3) {
        return null;
    }
}
