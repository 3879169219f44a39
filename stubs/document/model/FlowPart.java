// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FlowPart {
    Object flowed = null;

    Object frameState = null;

    default ContainerBox getContainer() {
        return null;
    }

    default int getExtent() {
        return 0;
    }

    default document.model.FlowPart.LayoutFrameValue getLayoutFrame() {
        return null;
    }

    default Object getNextPart() {
        return null;
    }

    default boolean isEmpty() {
        return false;
    }

    default boolean isFramed() {
        return false;
    }

    public static class LayoutFrameValue {
        public Object captureState() {
            return null;
        }
    }

    Object next = null;

    Object owner = null;

    FlowPart previous = null;
}
