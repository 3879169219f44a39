// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlotAreaSpec {
    public static class Axes {
        public Object add(ChartSeries a0) {
            return null;
        }
    }

    public Document2 document;

    public String gainBarStyle;

    public document.model.PlotAreaSpec.Axes getAxes(Object a0) {
        return null;
    }

    public <T> T getProperties() {
        return null;
    }

    public document.model.PlotAreaSpec.Props getProps() {
        return null;
    }

    public float height;

    public double left;

    public String lossBarStyle;

    public PlotAreaSpec(StyleRegistry a0) {
    }

    public static class Props {
    }

    public String rangeLineStyle;

    public java.util.ArrayList seriesList;

    public Object styleName;

    public int top;

    public float width;

    public Object xAxes;

    public Object yAxes;

    public Object zAxes;
}
