// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FitResult {
    public int count;

    public int limit;

    public int minBottom;

    public static class Ranges {
        public NodeWrapper get(int a0) {
            return null;
        }

        public <T> T size() {
            return null;
        }
    }

    public document.model.FitResult.Ranges ranges;

    public boolean tight;

    public int top;
}
