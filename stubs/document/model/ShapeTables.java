// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeTables {
    public static class Anchors {
        public java.util.ArrayList entries;
    }

    public document.model.ShapeTables.Anchors anchors;

    public Object textBoxes;
}
