// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisSpec {
    public boolean automatic;

    public int extent;

    public int spacing;
}
