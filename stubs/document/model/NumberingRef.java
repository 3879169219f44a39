// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberingRef {
    public static class Definition {
        public document.model.ListDescriptor.Numbering.Levels levels;

        public StyleRun getLevel(int a0) {
            return null;
        }
    }

    public document.model.NumberingRef.Definition getDefinition() {
        return null;
    }

    public int id;
}
