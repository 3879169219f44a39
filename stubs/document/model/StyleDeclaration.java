// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleDeclaration {
    public void put(String a0, String a1) {
    }
}
