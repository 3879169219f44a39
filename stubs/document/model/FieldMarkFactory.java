// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldMarkFactory {
    public FieldMark create(String a0) {
        return null;
    }

    public FieldMarkFactory(app.io.Charset a0, String a1) {
    }
}
