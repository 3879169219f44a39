// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FramedStory {
    document.model.FramedStory.DocumentValue document = null;

    public static class DocumentValue {
        public static class ChangeTracker {
            public void refresh() {
            }
        }

        public document.model.FramedStory.DocumentValue.ChangeTracker getChangeTracker() {
            return null;
        }
    }

    document.model.ElementResult.FrameValue getFrame();

    document.model.FramedStory.Nodes getNodes();

    int getStoryType();

    public static class Nodes {
        public DocumentConverter newCursor() {
            return null;
        }
    }
}
