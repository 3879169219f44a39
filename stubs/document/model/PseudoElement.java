// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PseudoElement {
    public static app.io.Utils.ByteState DEFAULT;

    public PseudoElement(int a0, String a1) {
    }
}
