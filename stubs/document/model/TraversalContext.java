// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TraversalContext {
    public static class Current {
        public ContentItem current;
    }

    public static document.model.TraversalContext.Current current;
}
