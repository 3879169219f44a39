// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseParseContext {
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
