// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LineSplitter {
    public Anchor cache;

    public Object line;

    public static SplitResult split(boolean a0) {
        return null;
    }

    public int start;
}
