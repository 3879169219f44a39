// Stand-in for a missing part of the document engine: a render result holding a group of elements.
package document;

public class ParsedDocument extends RenderResult {
    public ParsedDocument(int a0, Object a1) {
    }
}
