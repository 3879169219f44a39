// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class SearchMatch {
    public int charClass;

    public int index;

    public boolean isRightToLeft() {
        return false;
    }
}
