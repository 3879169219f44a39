// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Orderer {
    public void assign(boolean a0, document.model.ElementBase a1, int a2) {
    }

    public <T> T get(document.model.ElementBase a0) {
        return null;
    }

    public static boolean isUnassigned(int a0) {
        return false;
    }
}
