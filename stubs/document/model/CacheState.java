// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CacheState {
    public static ContentPart2 pointAt(Object a0, int a1) {
        return null;
    }

    public String add(PointValue a0) {
        return null;
    }

    public Object cachedPart;

    public ContainerBox container;

    public document.model.LayoutBase.Data data;

    public static ContentPart2 findPart(Object a0, int a1) {
        return null;
    }

    public static <T> T getAt(Object a0, int a1) {
        return null;
    }

    public ContainerBox getContainer() {
        return null;
    }

    public <T> T getLabel() {
        return null;
    }

    public CacheState rebind(ContainerBox a0) {
        return null;
    }

    public int size() {
        return 0;
    }

    public static ContentPart2 valueAt(document.model.LayoutBase.Data a0, int a1) {
        return null;
    }
}
