// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShadePainter extends document.model.ChildList.Margin.FontCache {
    public static document.model.ShadePainter.REGISTRY REGISTRY;

    public static class REGISTRY {
        public static class Resolve {
        }

        public document.model.ShadePainter.REGISTRY.Resolve resolve(Object a0) {
            return null;
        }
    }

    public ShadePainter(Object a0) {
    }
}
