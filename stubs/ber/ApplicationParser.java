// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class ApplicationParser implements ber.BerObject {
    public ApplicationParser(int a0, docx.writer.FontSpec a1) {
    }
}
