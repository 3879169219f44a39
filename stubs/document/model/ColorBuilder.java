// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ColorBuilder {
    public app.io.ByteState build() {
        return null;
    }

    public ColorBuilder(app.io.ByteState a0) {
    }

    public void setShade(double a0) {
    }
}
