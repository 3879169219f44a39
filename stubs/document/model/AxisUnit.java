// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisUnit {
    public Object isAuto;

    public boolean isInherited;

    public double value;
}
