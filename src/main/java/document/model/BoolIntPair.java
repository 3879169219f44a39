/*
 * Mutable pair of an index and an enabled flag; the constructor takes the index first.
 */
package document.model;

public final class BoolIntPair {

    public boolean enabled;
    public int index;

    public BoolIntPair(int idx, boolean flg) {
        this.enabled = flg;
        this.index = idx;
    }

    public BoolIntPair() {
    }
}
