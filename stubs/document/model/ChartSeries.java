// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartSeries {
    public Object axisName;

    public Object categories;

    public ChartSeries(StyleRegistry a0) {
    }

    public Object dimension;

    public StyleRegistry document;

    public AbstractNode getCache() {
        return null;
    }

    public String getCaption() {
        return null;
    }

    public LazyAttributesHolder getProps() {
        return null;
    }

    public String majorGridStyle;

    public String minorGridStyle;

    public Object styleName;

    public TitleSource title;
}
