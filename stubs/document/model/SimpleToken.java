// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SimpleToken extends TypedElement {
    public SimpleToken(int a0) {
        super(0);
    }
}
