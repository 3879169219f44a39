// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriterFactory {
    public static document.model.WriterFactory.Instance getInstance() {
        return null;
    }

    public static class Instance {
        public void writeRun(ChartProperties a0, IndexedStore a1, boolean a2, DocxWriterContext a3) {
        }
    }
}
