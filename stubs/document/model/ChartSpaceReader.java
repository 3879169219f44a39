// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartSpaceReader {
    public static void readChartSpace(ChartXmlContext a0, ChartSpace a1) {
    }
}
