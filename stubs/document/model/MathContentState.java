// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathContentState extends StyleStateHolder {
    public MathContentState(ParseContext a0, MathContentHandler a1) {
    }
}
