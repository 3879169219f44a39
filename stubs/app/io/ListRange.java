// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ListRange extends document.model.Document2 {
    public static <T> T copy() {
        return null;
    }

    public int length;

    public Object get(int a0) {
        return null;
    }

    public java.util.ArrayList list;

    public void setLength(int a0) {
    }

    public int start;
}
