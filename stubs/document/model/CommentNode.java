// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CommentNode extends ParentNode {
    public boolean canContain(ContentItem a0) {
        return false;
    }

    public int getVisitValue(DocumentVisitor a0) {
        return 0;
    }

    public int getVisitAction(DocumentVisitor a0) {
        return 0;
    }

    public int getNodeType() {
        return 0;
    }

    public Object author;

    public CommentNode() {
    }

    public CommentNode(Object a0, RunAttributes a1) {
    }

    public app.io.TableWidth date;

    public app.io.TableWidth dateUtc;

    public Object done;

    public int durableId;

    public Object getAncestor(int a0, int a1, boolean a2) {
        return null;
    }


    public document.model.CommentNode.StoryValue getStory() {
        return null;
    }

    public int id;

    public Object initials;

    public boolean intelligentPlaceholder;

    public int parentId;

    public Object props;

    public RunProperties runProperties;

    public void setAuthor(String a0) {
    }

    public void setId(Object a0) {
    }

    public void setInitials(Object a0) {
    }

    public void setParentId(int a0) {
    }

    public static class StoryValue {
        public int getNodeType() {
            return 0;
        }
    }
}
