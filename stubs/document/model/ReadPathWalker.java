// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ReadPathWalker {
    public void collectFrom(Object a0) {
    }

    public java.util.ArrayList items;

    public ReadPathWalker(boolean a0, int[] a1) {
    }
}
