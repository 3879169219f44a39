// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ContentWriter implements document.model.LayoutBase.Data {
    public static java.util.HashMap CODE_PAGE_REPLACEMENTS;

    public int codePage;

    public ParseContext context;

    public document.model.Visitor.Current current;

    public Document doc;

    public java.util.Stack fieldStack;

    public int fileVersion;

    public static Node findChildUnder(Node a0, Object a1) {
        return null;
    }

    public static void finishContainer(document.model.Visitor.Current a0) {
    }

    public java.util.HashMap hyperlinkTargets;

    public void insertShape(BlockNode a0) {
    }

    public document.model.ContentWriter.ListHandlerValue listHandler;

    public static class ListHandlerValue {
        public long apply(ParagraphAttributes a0, boolean a1) {
            return 0;
        }
    }

    public void popNode() {
    }

    public void popUntil(int a0) {
    }

    public void pushNode(Object a0) {
    }

    public void reportIssue() {
    }

    public document.model.Visitor.Current savedNode;

    public java.util.ArrayList sections;

    public java.util.ArrayList sectionStarts;

    public BlockNode textBoxShape;

    public boolean topIs(int a0) {
        return false;
    }

    public void write(ShapeNode a0, String a1) {
    }

    public void writeSpecialChar(char a0, RunAttributes a1) {
    }
}
