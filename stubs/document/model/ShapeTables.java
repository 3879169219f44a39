// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ShapeTables {
    public static class Anchors {
        public static class Entries {
        }

        public document.model.ShapeTables.Anchors.Entries entries;
    }

    public SortedPlc anchors;

    public Object textBoxes;
}
