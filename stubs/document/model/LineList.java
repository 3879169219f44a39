// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineList {
    public static <T> T copy() {
        return null;
    }

    public TextBodyProps getBodyProps() {
        return null;
    }

    public java.util.List<Object> getItems() {
        return null;
    }

    public java.util.ArrayList getPlainText() {
        return null;
    }
}
