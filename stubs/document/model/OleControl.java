// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class OleControl extends TokenKind {
    public OleControl(app.io.Storage a0) {
        super(0);
    }

    public app.io.Storage storage;
}
