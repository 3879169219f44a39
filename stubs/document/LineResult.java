// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LineResult {
    public int height;

    public Object limit;

    public <T> T offset(int a0, int a1) {
        return null;
    }

    public static class Segments {
        public String add(document.model.LineSegment a0) {
            return null;
        }

        public <T> T get(int a0) {
            return null;
        }

        public <T> T size() {
            return null;
        }
    }

    public java.util.ArrayList segments;

    public int top;
}
