// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FillPainter extends document.model.ChildList.Margin.IndentCache {
    public FillPainter(Object a0) {
    }

    public static document.model.FillPainter.REGISTRY REGISTRY;

    public static class REGISTRY {
        public document.model.ShadePainter.REGISTRY.Resolve resolve(Object a0) {
            return null;
        }
    }
}
