// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextRunBox {
    public document.model.ElementNode2.LayoutValue layout;

    public RunMetrics metrics;
}
