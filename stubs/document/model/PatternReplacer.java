// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PatternReplacer extends Replacer {
    public PatternReplacer(app.io.Charset a0, String a1) {
    }
}
