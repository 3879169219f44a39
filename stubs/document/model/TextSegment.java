// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextSegment {
    public document.model.TextSegment.BoundsValue bounds;

    public static class BoundsValue {
        public Object piece;
    }

    public char[] chars;

    public int fcAt(int a0) {
        return 0;
    }

    public Object fileOffset;

    public int positionAt(int a0) {
        return 0;
    }

    public TextSegment() {
    }

    public TextSegment(TextSegment a0, int a1, int a2, boolean a3) {
    }
}
