// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class InlineStyleParser extends RenderVisitor {
    public InlineStyleParser(int a0) {
        super(a0);
    }
}
