// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColumnIndex {
    public static int fromLetters(String a0) {
        return 0;
    }
}
