// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StreamOleControl extends TokenKind {
    public StreamOleControl(app.io.RawSource a0, int a1) {
        super(0);
    }
}
