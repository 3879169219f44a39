// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class LineEnd {
    public CustomLineEnd custom;

    public int getType() {
        return 0;
    }

    public int lengthIndex;

    public int widthIndex;
}
