// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PartContainer {
    public document.model.ShapeRegistry registry;

    public static class Rels {
        public void add(Object a0, String a1, boolean a2) {
        }
    }

    public globalization.PartContainer.Rels rels;

    public void save(Object a0) {
    }
}
