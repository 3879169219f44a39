// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutFrame {
    public TextDirection direction;

    public static class End {
        public Object rect;
    }

    public static interface EndBox {
        void update();
    }

    public document.model.LayoutFrame.EndBox endBox;

    public document.model.LayoutFrame.End getEnd(boolean a0) {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public document.model.LayoutFrame.Start getStart(boolean a0) {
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

    public int offset;

    public static class Start {
        public Object rect;
    }

    public static class StartBox extends Context {
        public StartBox() {
            super(null);
        }

        public void update() {
        }
    }

    public document.model.LayoutFrame.StartBox startBox;
}
