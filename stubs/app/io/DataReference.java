// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DataReference extends ImageObject {
    public DataReference(byte[] a0, int a1) {
    }

    public Matrix2 getTransform() {
        return null;
    }

    public Object[] imageData;

    public Object transformValues;

    public int wrapMode;
}
