// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BiffRecord {
    public int code;

    public BiffRecord getBase() {
        return null;
    }

    public boolean isDefined() {
        return false;
    }

    public int value;
}
