// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LevelOverride {
    public document.model.LevelOverride.LevelValue level;

    public static class LevelValue {
        public static class AttributesValue {
        }

        public document.model.LevelOverride.LevelValue.AttributesValue getAttributes() {
            return null;
        }
    }
}
