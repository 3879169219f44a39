// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PairedBarLayout extends BarLayout {
    public float[] padding;

    public double targetWidth;

    public PairedBarLayout(OdtTrackedChangesWriter a0, TreeElement a1, int a2) {
        super(a0, a1, a2);
    }
}
