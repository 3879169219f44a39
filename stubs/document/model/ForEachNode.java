// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ForEachNode {
    public app.io.LayoutRecord.Children children;

    public Object extensions;

    public Object name;

    public static class Ref {
        public Object paragraph;

        public Object run;
    }

    public document.model.ForEachNode.Ref ref;
}
