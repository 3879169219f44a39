// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentParser {
    public DocumentParser(ParseOptions a0, int a1, DocWriterState a2) {
    }

    public <T> T parse(app.io.StreamReader a0, Object a1, BuildContext a2) {
        return null;
    }

    public app.io.NameMap result;
}
