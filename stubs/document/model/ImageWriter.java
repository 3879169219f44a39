// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImageWriter {
    public void finish() {
    }

    public void write(ShapeNode a0, String a1) {
    }

    public void writeHyperlink(boolean a0, boolean a1, String a2, app.io.TableWidth a3, boolean a4) {
    }

    public void writeImageLink(boolean a0, boolean a1, String a2, app.io.TableWidth a3, boolean a4) {
    }
}
