// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberLabels {
    public void set(Object a0, Object a1, Object a2, int a3) {
    }
}
