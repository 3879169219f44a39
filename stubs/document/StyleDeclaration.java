// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class StyleDeclaration {
    public StyleDeclaration(LengthValue a0, String a1, boolean a2) {
    }
}
