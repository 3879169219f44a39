// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TextWriter {
    public void writeSpan(Object a0) {
    }

    public Document document;

    public document.model.ExpressionBase.Content getContent() {
        return null;
    }

    public void writeText(String a0, boolean a1) {
    }
}
