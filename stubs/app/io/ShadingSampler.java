// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ShadingSampler {
    public static ShadingSampler create(ShadingObject a0, int[] a1) {
        return null;
    }

    public Object domain;

    public Object range;

    public int size;

    public void writeTo(ContentWriter a0) {
    }
}
