// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Field {
    public void ensureParsed() {
    }

    public NodeRange getCodeRange() {
        return null;
    }

    public String getResult(boolean a0) {
        return null;
    }

    public FieldCode code;
}
