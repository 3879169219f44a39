// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CharacterToken extends TypedElement {
    public CharacterToken(int a0) {
        super(0);
    }

    public String data;
}
