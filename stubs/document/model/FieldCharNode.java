// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldCharNode extends BaseNode4 {
    public FieldCharNode() {
        super(null, '\u0013', null, 0);
    }
}
