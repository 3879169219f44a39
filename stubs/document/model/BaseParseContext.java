// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseParseContext {
    public BaseParseContext() {
    }

    public BaseParseContext(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
    }

    public TextLayoutPlane createPlane(String a0) {
        return null;
    }

    public byte[] readBytes(String a0) {
        return null;
    }

    public void reset() {
    }

    public String resolveTarget(String a0) {
        return null;
    }
}
