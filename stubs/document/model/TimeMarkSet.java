// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TimeMarkSet {
    public Object contexts;

    public TimeMarkSet() {
    }

    public TimeMarkSet(int a0, Object a1) {
    }
}
