// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LegendSpec {
    public LazyAttributesHolder getProps() {
        return null;
    }

    public LegendSpec(StyleRegistry a0) {
    }

    public double maxValue;

    public double minValue;

    public int position;

    public Object styleName;
}
