// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class ExternalParser implements ber.BerObject {
    public ExternalParser(docx.writer.FontSpec a0) {
    }
}
