// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ReadContext {
    public static class LevelValues {
        public void put(NumberingLevel a0, String a1) {
        }
    }

    public document.model.ReadContext.LevelValues levelValues;

    public WordmlPart reader;
}
