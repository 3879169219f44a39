// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathCharRange {
    public int alignment;

    public static <T> T copy() {
        return null;
    }

    public void setAlignment(int a0) {
    }

    public void setType(int a0) {
    }

    public double value;
}
