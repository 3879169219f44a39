// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentSource extends FrameValue {
    public ContentAnchor anchor;

    public Object points;

    public void assign(ContainerNode3 a0) {
    }

    public static <T> T copy() {
        return null;
    }

    public ContainerNode3 getContainer() {
        return null;
    }

    public void setContainer(ContainerNode3 a0) {
    }
}
