// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface PairedBarLayout {
    float[] padding = null;

    int seriesCount = 0;

    double targetWidth = 0;
}
