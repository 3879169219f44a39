// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldSeparator extends FieldChar {
    public FieldSeparator(Object a0, Object a1, int a2) {
    }

    public FieldSeparator(Object a0, RunAttributes a1, int a2, EmbeddedObject a3) {
    }
}
