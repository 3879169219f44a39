// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldChar extends FieldRun {
    public boolean dirty;

    public FieldChar() {
    }

    public int fieldType;

    public int getNodeType() {
        return 0;
    }

    public boolean locked;

    public Object nested;
}
