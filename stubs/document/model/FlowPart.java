// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlowPart {
    public Object flowed;

    public Object frameState;

    public ContainerBox getContainer() {
        return null;
    }

    public int getExtent() {
        return 0;
    }

    public document.model.FlowPart.LayoutFrameValue getLayoutFrame() {
        return null;
    }

    public Object getNextPart() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isFramed() {
        return false;
    }

    public static class LayoutFrameValue {
        public Object captureState() {
            return null;
        }
    }

    public Object next;

    public Object owner;

    public FlowPart previous;
}
