// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementFactory {
    public static ElementBase createElement(ParseContext a0) {
        return null;
    }

    public static void writeTextRuns(ElementContext a0, ChartProperties a1) {
    }
}
