// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class ContextResult {
    public ContextResult(document.model.DocumentConverter a0, boolean a1, boolean a2) {
    }
}
