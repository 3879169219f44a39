// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class ImageRef {
    public engine.ImageRef.ImageValue image;

    public ImageRef() {
    }

    public static class ImageValue {
        public Object transforms;
    }

    public String name;

    public ImageRef(Object a0) {
    }
}
