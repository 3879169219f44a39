// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ParseResult extends document.model.Anchor {
    public boolean found;

    public Object glyphId;

    public util.GroupMatch group() {
        return null;
    }

    public ParseContext groups() {
        return null;
    }

    public String text() {
        return null;
    }
}
