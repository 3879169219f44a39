// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LineChartContext {
    Object categoryAxis();

    public static class Connector {
        public boolean visible;

        public float width;
    }

    document.model.LineChartContext.Connector getConnector();

    document.model.LineChartContext.OptionsValue getOptions();

    document.model.LineChartContext.Series getSeries();

    document.model.LineChartContext.SeriesList getSeriesList();

    boolean is3d();

    public static class OptionsValue {
        public static class Values {
            public Object get(int a0) {
                return null;
            }
        }

        public document.model.LineChartContext.OptionsValue.Values values;
    }

    Object orderAt(int a0);

    public static class Series {
        public SaveTextDelayTask get(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }

    public static class SeriesList {
        public SaveTextDelayTask get(Object a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    PortBox valueAxis();
}
