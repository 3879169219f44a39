// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WordFileHeader {
    public Object encrypted;

    public boolean variantFlag;

    public int version;

    public WordFileHeader(support.BinaryReader a0, int a1) {
    }
}
