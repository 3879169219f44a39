// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnchorInfo {
    public float getPosition() {
        return 0;
    }

    public double getWidth() {
        return 0;
    }

    public double getWidthValue() {
        return 0;
    }

    public Object helper;

    public Object owner;

    public static Object SHARED;

    public StyleRoot styleRoot;
}
