// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldWriter {
    public FieldWriter(Document2 a0) {
    }

    public void setTarget(Object a0) {
    }

    public void writeText(String a0, boolean a1) {
    }
}
