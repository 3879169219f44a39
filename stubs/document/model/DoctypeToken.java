// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DoctypeToken extends TypedElement {
    public DoctypeToken(String a0, String a1, String a2, boolean a3) {
        super(0);
    }
}
