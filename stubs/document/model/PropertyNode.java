// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PropertyNode extends Token {
    public PropertyNode(Object a0, Object a1) {
    }

    public int commentId;

    public ContainerBox getContainer() {
        return null;
    }

    public app.io.TableWidth date;

    public static PropertyNode EOF_TOKEN;


    public MoveRange getFirstMoveRange() {
        return null;
    }

    public int getNodeType() {
        return 0;
    }

    public MoveRange getSecondMoveRange() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int id;

    public Object initials;

    public boolean isDelim(char a0) {
        return false;
    }

    public boolean isEnd() {
        return false;
    }

    public boolean isEof() {
        return false;
    }

    public boolean isWhitespace() {
        return false;
    }

    public app.io.IntList owner;

    public int parentId;

    public PropertyNode(int a0) {
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }
}
