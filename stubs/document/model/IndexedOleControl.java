// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexedOleControl extends TokenKind {
    public IndexedOleControl(int a0, app.io.Storage a1) {
        super(0);
    }
}
