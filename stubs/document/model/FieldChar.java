// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldChar extends BaseNode4 {
    public FieldChar() {
        super(null, '\u0013', null, 0);
    }

    public Object nested;
}
