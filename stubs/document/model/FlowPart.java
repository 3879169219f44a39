// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlowPart extends ElementNode2 {
    public boolean flowed;

    public Object frameState;

    public FlowPart first;

    public FlowPart last;

    public FlowPart next;

    public FlowPart previous;

    public document.model.FlowPart.LayoutFrameValue getLayoutFrame() {
        return null;
    }

    public Object getNextPart() {
        return null;
    }

    public boolean isFramed() {
        return false;
    }

    public void moveTo(PositionedShape a0, boolean a1) {
    }

    public void relocate(PositionedShape a0) {
    }

    public static class LayoutFrameValue {
        public Object captureState() {
            return null;
        }
    }
}
