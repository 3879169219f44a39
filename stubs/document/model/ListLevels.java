// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ListLevels {
    public ListLevels(PropertySource a0) {
    }

    public <T> T get(int a0) {
        return null;
    }

    public java.util.Iterator iterator() {
        return null;
    }

    public static boolean isValidLevel(int a0) {
        return false;
    }
}
