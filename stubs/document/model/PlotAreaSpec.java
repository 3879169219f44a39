// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PlotAreaSpec {
    public static class Axes {
        public Object add(ChartSeries a0) {
            return null;
        }
    }

    public StyleRegistry document;

    public String gainBarStyle;

    public document.model.PlotAreaSpec.Axes getAxes(Object a0) {
        return null;
    }

    public document.model.PlotAreaSpec.Properties getProperties() {
        return null;
    }

    public LazyAttributesHolder getProps() {
        return null;
    }

    public double height;

    public double left;

    public String lossBarStyle;

    public PlotAreaSpec(StyleRegistry a0) {
    }

    public static class Properties {
        public boolean getBooleanValue() {
            return false;
        }

        public Boolean getProperty(int a0) {
            return null;
        }
    }

    public String rangeLineStyle;

    public java.util.ArrayList seriesList;

    public Object styleName;

    public double top;

    public double width;

    public Object xAxes;

    public Object yAxes;

    public Object zAxes;

    public ChartSeries findAxis(DataStyleContext a0, int a1, boolean a2) {
        return null;
    }
}
