// Stand-in for a missing part of the document engine: only what its callers use.
package matching;

public class PatternContext {
    public document.model.ParseContext context;

    public document.model.Anchor.Ids ids;

    public String input;

    public static boolean isEmptySet(app.io.IdSet a0) {
        return false;
    }

    public Object value;
}
