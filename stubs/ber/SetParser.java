// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class SetParser implements ber.BerObject {
    public docx.writer.FontSpec parser;

    public SetParser(int a0) {
    }
}
