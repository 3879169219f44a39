// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesCollection {
    public static Object COLLECTION_KEYS;

    public java.util.Iterator iterator() {
        return null;
    }

    public static int[] LABEL_KEYS;

    public static class Overrides {
        public java.util.ArrayList toList() {
            return null;
        }
    }

    public document.model.SeriesCollection.Overrides overrides;

    public void prepare(DataSeriesOverride a0) {
    }

    public ElementProperties properties;

    public parser.ParserState state;
}
