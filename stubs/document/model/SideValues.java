// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SideValues {
    public double bottom;

    public boolean bottomForced;

    public double left;

    public boolean leftForced;

    public double right;

    public boolean rightForced;

    public double top;

    public boolean topForced;
}
