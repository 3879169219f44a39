// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementNode3 {
    public DataSeries addCategorySeries(String a0, String[] a1, double[] a2) {
        return null;
    }

    public DataSeries addSeries(String a0, double[] a1) {
        return null;
    }

    public static class Get {
        public void setName(String a0) {
        }
    }

    public document.model.ElementNode3.Get get(int a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public document.model.ParagraphHolder.Items getItems() {
        return null;
    }

    public document.model.ElementNode3.TransferBand getTransferBand() {
        return null;
    }

    public <T> T getValue(int a0) {
        return null;
    }

    public ChartContext owner;

    public static Object toValues(double[] a0) {
        return null;
    }

    public static class TransferBand {
        public Object states;
    }
}
