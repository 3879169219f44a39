// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeFilter {
    public NodeFilter() {
    }

    public NodeFilter(int a0) {
    }

    public NodeFilter(int a0, boolean a1) {
    }

    public boolean accepts(Object a0) {
        return false;
    }

    public StringBuilder append(char a0, int a1, StringBuilder a2) {
        return null;
    }

    public StringBuilder handleChar(char a0, int a1, StringBuilder a2) {
        return null;
    }

    public static interface Head {
    }

    public document.model.NodeFilter.Head head;

    public Object instrReader;

    public boolean literal;

    public Object ranges;

    public document.model.SplitResult.Status status;

    public ContentItem filterNode(ContentItem a0, ContentItem a1, boolean a2, CloneOptions a3) {
        return null;
    }
}
