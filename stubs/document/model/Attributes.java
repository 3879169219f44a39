// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Attributes {
    public static app.io.Utils.Bounds2 of(String a0, String a1) {
        return null;
    }

    public void setAttribute(String a0, String a1) {
    }

    public boolean sameAs(Attributes a0) {
        return false;
    }
}
