// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunArray {
    public static RunArray EMPTY;

    public CharRun[] items;

    public CharRun get(int a0) {
        return null;
    }
}
