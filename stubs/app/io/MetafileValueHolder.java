// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MetafileValueHolder extends document.model.ValueHolder {
    public MetafileValueHolder(MetafileHeader a0, document.model.MetafileContext a1, int a2) {
    }
}
