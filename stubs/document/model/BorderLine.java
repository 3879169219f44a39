// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BorderLine {
    public long apply(BorderStyle2 a0) {
        return 0;
    }

    public document.model.BorderLine.BorderValue border;

    public BorderLine() {
    }

    public BorderLine(int a0, boolean a1) {
    }

    public static class BorderValue {
        public Object getStyle() {
            return null;
        }

        public boolean isVisible() {
            return false;
        }
    }

    public void copyTo(BorderStyle2 a0) {
    }

    public static Object createDefault() {
        return null;
    }

    public double getOffset() {
        return 0;
    }

    public void setProperty(int a0, int a1) {
    }
}
