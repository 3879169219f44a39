// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlNode {
    public ChainedMatcher[] items;

    public app.io.Child getChild(int a0) {
        return null;
    }

    public document.model.HtmlNode.Tag getTag() {
        return null;
    }

    public static class Tag {
        public String[] getAttributeNames() {
            return null;
        }

        public String getTagName() {
            return null;
        }

        public boolean isRoot() {
            return false;
        }
    }
}
