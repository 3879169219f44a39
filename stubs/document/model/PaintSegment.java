// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PaintSegment {
    public app.io.Guard duplicate() {
        return null;
    }

    public void enter(app.io.RawSource a0) {
    }

    public void exit(app.io.RawSource a0) {
    }

    public int length;

    public PaintSegment(int a0, int a1) {
    }
}
