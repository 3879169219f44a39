// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DataLabelSet {
    public ChartElement getGainBars() {
        return null;
    }

    public ChartElement getLossBars() {
        return null;
    }

    public Object hasGainBars;

    public Object hasLossBars;
}
