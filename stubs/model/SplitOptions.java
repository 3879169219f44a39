// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class SplitOptions {
    public boolean allowSplit;

    public boolean tryFit(model.ParagraphFrame a0, int a1, boolean a2, boolean a3) {
        return false;
    }

    public int getLineCount() {
        return 0;
    }
}
