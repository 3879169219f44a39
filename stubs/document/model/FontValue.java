// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontValue {
    public FontValue(Object a0, Object a1, Object a2, LengthValue a3, Object a4, QuotedText a5) {
    }
}
