// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContainerNode3 extends ContainerBox {
    public void addChild(IndexRange a0) {
    }

    public ContainerNode3(int a0) {
    }

    public static class EnsureChildList {
        public LevelInfo get(int a0) {
            return null;
        }

        public <T> T size() {
            return null;
        }
    }

    public document.model.ContainerNode3.EnsureChildList ensureChildList() {
        return null;
    }

    public int extraCount;

    public Object fixedLength;

    public int getSize() {
        return 0;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public int ownerId;

    public int cacheType;

    public Object extensions;

    public Object formatCode;

    public int getPointCount() {
        return 0;
    }
}
