// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LineSegment {
    public LineSegment(int a0, Object a1) {
    }

    public int getIndex() {
        return 0;
    }
}
