// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Points {
    public void applyTo(app.io.Stream a0) {
    }

    public Points copy() {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public void writePoints(app.io.Stream a0) {
    }
}
