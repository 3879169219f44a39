// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OutputSink extends Output {
    public OutputSink() {
    }

    public OutputSink(Object a0, Object a1) {
    }

    public OutputSink(ByteSink a0, app.io.MemoryByteSink a1, boolean a2, boolean a3) {
    }

    public void writeShape(app.document.ShapeNode a0, String a1) {
    }

    public void emit(FormulaField a0) {
    }

    public void commit(boolean a0) {
    }

    public void endElement(boolean a0) {
    }

    public void writeShape(ShapeNode a0, String a1) {
    }

    public void writeValue(int a0, Object a1) {
    }
}
