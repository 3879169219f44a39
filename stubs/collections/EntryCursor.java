// Stand-in for a missing part of the document engine: only what its callers use.
package collections;

public class EntryCursor {
    public int getKey() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public boolean moveNext() {
        return false;
    }
}
