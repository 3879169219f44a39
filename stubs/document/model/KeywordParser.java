// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class KeywordParser {
    public static document.model.KeywordParser.INSTANCE INSTANCE;

    public static class INSTANCE {
        public void resolveFontReference(ElementContext a0, ChartProperties a1) {
        }

        public void readRun(ElementContext a0, ChartProperties a1) {
        }
    }
}
