// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OptionMap {
    public Integer get(int a0) {
        return null;
    }

    public void set(int a0, Object a1) {
    }
}
