// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MoveRange {
    public Object author;

    public static <T> T copy() {
        return null;
    }

    public Object date;

    public int getType() {
        return 0;
    }
}
