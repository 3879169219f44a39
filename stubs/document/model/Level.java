// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Level extends NodeCollection {
    public java.util.ArrayList<Object> collect() {
        return null;
    }

    public static BookmarkTable EMPTY;

    public <T> T get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public Level(Object a0, Object a1, boolean a2) {
    }

    public Object getAt(int a0) {
        return null;
    }
}
