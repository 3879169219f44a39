// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisTitle extends ChartTitle {
    public TextElement labelText;

    public Object deepClone() {
        return null;
    }

    public Object owner;
}
