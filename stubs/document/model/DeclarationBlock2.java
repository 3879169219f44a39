// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DeclarationBlock2 {
    public DeclarationBlock2(Object a0) {
    }
}
