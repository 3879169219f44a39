// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeData {
    public boolean complete() {
        return false;
    }

    public <T> T getAttributes() {
        return null;
    }

    public Object groupId;

    public ShapeData(int a0) {
    }

    public Object tableLevel;
}
