// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CurveChartContext {
    document.model.CurveChartContext.OptionsValue getOptions();

    Iterable<SaveTextDelayTask> getSeries();

    boolean isFilled();

    public static class OptionsValue {
        public static class Values {
            public Integer get(int a0) {
                return null;
            }
        }

        public document.model.CurveChartContext.OptionsValue.Values values;
    }
}
