// Stand-in for a missing part of the document engine: only what its callers use.
package ber;

public class SequenceParser implements ber.BerObject {
    public docx.writer.FontSpec parser;

    public SequenceParser(int a0) {
    }
}
