// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkRule extends MarkdownRule {
    public common.PictState.Pattern pattern;

    public Document2 range;

    public static class References {
        public static class ByIndex {
            public void put(int a0, Object a1) {
            }
        }

        public document.model.LinkRule.References.ByIndex byIndex;
    }

    public support.ItemList references;
}
