// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChartXmlContext {
    public static class Reader {
        public boolean findNextMatch(int a0, String a1) {
            return false;
        }

        public app.io.AttributeToken owner;

        public void skipToElementEnd() {
        }
    }

    public document.model.ChartXmlContext.Reader reader;

    public static class ReaderStack {
        public void push(document.model.ChartXmlContext.Reader a0) {
        }
    }

    public document.model.ChartXmlContext.ReaderStack readerStack;
}
