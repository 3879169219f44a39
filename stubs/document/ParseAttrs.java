// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ParseAttrs {
    public void capture(common.ByteSource a0, boolean a1) {
    }
}
