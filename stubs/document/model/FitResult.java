// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FitResult {
    public int count;

    public int limit;

    public int minBottom;

    public static class Ranges {
        public IntRange get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public java.util.ArrayList ranges;

    public boolean tight;

    public int top;
}
