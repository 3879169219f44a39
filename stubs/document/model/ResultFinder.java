// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResultFinder {
    public java.util.ArrayList collectResults() {
        return null;
    }

    public ResultFinder(FieldRange a0, int[] a1) {
    }

    public Object startIndex;
}
