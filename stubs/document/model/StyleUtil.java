// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleUtil extends ChartPluginBase {
    public StyleUtil() {
    }

    public StyleUtil(java.util.ArrayList a0) {
    }

    public static <T> T buildRange(java.util.ArrayList a0) {
        return null;
    }

    public static void applyStyle(ShapeNode a0, Object a1) {
    }

    public Object describe() {
        return null;
    }

    public boolean matches(StyleWriter a0) {
        return false;
    }

    public Token next() {
        return null;
    }

    public Token nextNonWhitespace() {
        return null;
    }

    public void pushBack() {
    }

    public static int toRtfDateTime(Object a0) {
        return 0;
    }
}
