// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class RtfWriter {
    public void writeFlag(Object a0, Object a1) {
    }

    public void writeKeyword(String a0) {
    }

    public void writeValue(Object a0, String a1) {
    }
}
