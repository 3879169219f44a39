// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ScriptNode extends ScriptElement {
    public ScriptNode(PdfDocument a0, byte a1) {
    }
}
