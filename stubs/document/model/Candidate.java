// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Candidate extends FrameState {
    public app.io.Bounds2 anchor;

    public Candidate(Context2 a0, int a1, boolean a2) {
    }

    public boolean flag;

    public PageHost getLayout() {
        return null;
    }

    public FrameMode getMode() {
        return null;
    }

    public int getPriority() {
        return 0;
    }

    public boolean guarded;

    public document.model.Candidate.LineValue line;

    public static class LineValue {
        public boolean isSpecialLine() {
            return false;
        }

        public Object payload;
    }

    public app.io.Marker marker;

    public Context2 node;

    public java.util.ArrayList nodes;

    public int offset;

    public app.io.IntList owner;

    public app.io.Path2 origin;
}
