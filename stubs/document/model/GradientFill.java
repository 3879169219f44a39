// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class GradientFill extends FillFormat {
    public Object getStops() {
        return null;
    }

    public int type;
}
