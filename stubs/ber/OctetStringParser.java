// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class OctetStringParser implements ber.BerObject {
    public ber.DefiniteStream stream;

    public OctetStringParser() {
    }

    public OctetStringParser(docx.writer.FontSpec a0) {
    }
}
