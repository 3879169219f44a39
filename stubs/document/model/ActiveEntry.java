// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ActiveEntry {
    public int getFirstCount() {
        return 0;
    }

    public int getSecondCount() {
        return 0;
    }

    public boolean isApplied() {
        return false;
    }

    public void mergeFrom(StyleOps a0) {
    }

    public void setDefault(int a0) {
    }
}
