// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentReadContext extends ElementContext implements IndexedValue {
    public app.render.PageLayout openPart(Object a0) {
        return null;
    }

    public void closePart() {
    }

    public int compute(int a0, Object a1) {
        return 0;
    }

    public Document getDocument() {
        return null;
    }

    public document.model.DocumentReadContext.MainPartValue getMainPart() {
        return null;
    }

    public document.model.DocumentReadContext.LoadOptionsValue loadOptions;

    public DocxXmlReader xml;

    public static class LoadOptionsValue {
        public Object language;

        public int version;
    }

    public static class MainPartValue {
        public Object path;
    }

    public void reportWarning() {
    }

    public static class StyleIds {
        public void put(String a0, Integer a1) {
        }
    }

    public document.model.DocumentReadContext.StyleIds styleIds;

    public BlockList styleSheet;
}
