// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FrameImpl {
    public <T> T getRunProperties() {
        return null;
    }

    public void setParent(Container3 a0) {
    }
}
