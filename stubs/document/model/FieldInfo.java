// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldInfo {
    public static class Code {
        public app.io.LayoutRecord parent;
    }

    public int fieldType;

    public document.model.FieldInfo.Code getCode() {
        return null;
    }
}
