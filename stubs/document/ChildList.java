// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ChildList {
    public int getCount() {
        return 0;
    }

    public java.util.Iterator iterator() {
        return null;
    }
}
