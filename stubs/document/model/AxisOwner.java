// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AxisOwner {
    public PortBox getAxis() {
        return null;
    }

    public int getGroupCount() {
        return 0;
    }

    public document.model.AxisOwner.SeriesList getSeriesList() {
        return null;
    }

    public int seriesIndexAt(int a0) {
        return 0;
    }

    public static class SeriesList {
        public DataSeries get(int a0) {
            return null;
        }

        public int getCount() {
            return 0;
        }
    }
}
