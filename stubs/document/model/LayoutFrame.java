// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutFrame {
    public TextDirection direction;

    public static interface EndBox {
        void update();
    }

    public document.model.LayoutFrame.EndBox endBox;

    public int getEnd(boolean a0) {
        return 0;
    }

    public <T> T getKind() {
        return null;
    }

    public <T> T getStart(boolean a0) {
        return null;
    }

    public boolean hasNoOffset() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isMeasured() {
        return false;
    }

    public app.io.Bounds2 measure() {
        return null;
    }

    public Object offset;

    public static interface StartBox {
        void update();
    }

    public document.model.LayoutFrame.StartBox startBox;
}
