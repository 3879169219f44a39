// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormulaEntry {
    public int arg1;

    public int arg2;

    public int arg3;

    public int flags;

    public boolean isRef1() {
        return false;
    }

    public boolean isRef2() {
        return false;
    }

    public boolean isRef3() {
        return false;
    }

    public int kind;
}
