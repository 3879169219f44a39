// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Wrapper extends Element {
    public Object completeInlines(app.io.IndexState a0) {
        return null;
    }

    public static boolean isInRange(int a0, int a1, Object a2) {
        return false;
    }
}
