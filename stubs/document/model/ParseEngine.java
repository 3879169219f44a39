// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseEngine {
    public ParseEngine(ParseOptions a0, int a1, Object a2) {
    }

    public <T> T parse(app.io.StreamReader a0, Object a1, DocumentSink a2) {
        return null;
    }
}
