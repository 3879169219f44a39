// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class TaggedParser implements ber.BerObject {
    public TaggedParser(boolean a0, int a1, docx.writer.FontSpec a2) {
    }
}
