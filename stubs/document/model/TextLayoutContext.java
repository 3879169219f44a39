// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextLayoutContext {
    public TextLayoutContext(PlotArea a0, ChartElement a1, ColorScheme a2, FontScheme a3, Object a4, float a5) {
    }
}
