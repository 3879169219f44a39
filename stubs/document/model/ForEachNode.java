// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ForEachNode {
    app.io.LayoutRecord.Children children = null;

    Object extensions = null;

    Object name = null;

    public static class Ref {
        public Object paragraph;

        public Object run;
    }

    document.model.ForEachNode.Ref ref = null;
}
