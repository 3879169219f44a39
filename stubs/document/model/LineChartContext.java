// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LineChartContext {
    Object categoryAxis();

    public static class Connector {
        public Object visible;

        public float width;
    }

    document.model.LineChartContext.Connector getConnector();

    boolean getOptions();

    boolean getSeries();

    document.model.LineChartContext.SeriesList getSeriesList();

    boolean is3d();

    Object orderAt(int a0);

    public static class SeriesList {
        public NodeWrapper get(Object a0) {
            return null;
        }

        public <T> T size() {
            return null;
        }
    }

    PortBox valueAxis();
}
