// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class RelationRegistry {
    public int addShape(document.model.BlockNode a0) {
        return 0;
    }

    public document.model.ListDescriptor.Numbering createNumbering(int a0) {
        return null;
    }

    public app.io.StringMatcher parts;
}
