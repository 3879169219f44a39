// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Path3 {
    public document.model.LayoutGraph.Items items;
}
