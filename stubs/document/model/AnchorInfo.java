// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnchorInfo {
    public double getPosition() {
        return 0;
    }

    public <T> T getWidth() {
        return null;
    }

    public double getWidthValue() {
        return 0;
    }

    public Object helper;

    public app.io.IntList owner;

    public static Object SHARED;

    public StyleRoot styleRoot;
}
